// Stand-in for the simulation/view library: a polygon or an open line through points.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** The line through (xData[i], yData[i]); closed joins the last point back to the first. */
public class ElementPolygon extends Element {
  private double[] xData = new double[0];
  private double[] yData = new double[0];
  private boolean closed = true;

  public void setXData(double[] xs) {
    xData = xs;
  }

  public void setYData(double[] ys) {
    yData = ys;
  }

  public void setClosed(boolean value) {
    closed = value;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int points = Math.min(xData.length, yData.length);
    if (points < 2) {
      return;
    }
    Path2D path = new Path2D.Double();
    path.moveTo(panel.xToPixel(xData[0]), panel.yToPixel(yData[0]));
    for (int i = 1; i < points; i++) {
      path.lineTo(panel.xToPixel(xData[i]), panel.yToPixel(yData[i]));
    }
    if (closed) {
      path.closePath();
    }
    g.setStroke(new BasicStroke(lineWidth));
    g.setColor(lineColor);
    g.draw(path);
  }
}
