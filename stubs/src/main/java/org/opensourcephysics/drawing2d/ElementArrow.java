// Stand-in for the simulation/view library: an arrow.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A segment with a filled head at its end. */
public class ElementArrow extends ElementSegment {
  @Override
  protected void drawEnd(Graphics2D g, double x0, double y0, double x1, double y1) {
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (length < 1) {
      return;
    }
    double head = Math.min(8, length / 2);
    double ux = (x1 - x0) / length;
    double uy = (y1 - y0) / length;
    Path2D path = new Path2D.Double();
    path.moveTo(x1, y1);
    path.lineTo(x1 - head * ux + head / 2 * uy, y1 - head * uy - head / 2 * ux);
    path.lineTo(x1 - head * ux - head / 2 * uy, y1 - head * uy + head / 2 * ux);
    path.closePath();
    g.setColor(fillColor);
    g.fill(path);
  }
}
