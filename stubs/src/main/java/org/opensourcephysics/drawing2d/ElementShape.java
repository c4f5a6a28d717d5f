// Stand-in for the simulation/view library: an ellipse.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/** An ellipse centred at (x, y), filled with the fill colour and outlined with the line colour. */
public class ElementShape extends Element {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double width = Math.abs(pixelWidth(panel));
    double height = Math.abs(pixelHeight(panel));
    Ellipse2D shape = new Ellipse2D.Double(panel.xToPixel(x) - width / 2, panel.yToPixel(y) - height / 2, width, height);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (lineColor != null) {
      g.setStroke(new BasicStroke(lineWidth));
      g.setColor(lineColor);
      g.draw(shape);
    }
  }
}
