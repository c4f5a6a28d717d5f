// Stand-in for the simulation/view library: a line segment.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** The segment from (x, y) to (x + sizeX, y + sizeY). */
public class ElementSegment extends Element {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = panel.xToPixel(x);
    double y0 = panel.yToPixel(y);
    double x1 = x0 + pixelWidth(panel);
    double y1 = y0 - pixelHeight(panel);
    g.setStroke(new BasicStroke(lineWidth));
    g.setColor(lineColor);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    drawEnd(g, x0, y0, x1, y1);
  }

  /** Draws what marks the end (x1, y1); a plain segment has nothing there. */
  protected void drawEnd(Graphics2D g, double x0, double y0, double x1, double y1) {
  }
}
