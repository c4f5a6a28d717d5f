// Stand-in for the simulation/view library: a set of arrows of the view.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/** Arrows from (x[i], y[i]) along (sizeX[i] * scalex, sizeY[i] * scaley). */
public class ControlArrowSet2D extends ControlShapeSet2D {
  public ControlArrowSet2D() {
    super(ElementArrow::new);
  }
}
