// Stand-in for the simulation/view library: a polygon of the view.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementPolygon;

/** Adds the points xData, yData and closed to the common properties. */
public class ControlPolygon2D extends ControlElement2D {
  public ControlPolygon2D() {
    super(new ElementPolygon());
  }

  @Override
  protected void setValue(String property, Object value) {
    ElementPolygon polygon = (ElementPolygon) element;
    if (property.equals("xData")) {
      polygon.setXData((double[]) value);
    } else if (property.equals("yData")) {
      polygon.setYData((double[]) value);
    } else if (property.equals("closed")) {
      polygon.setClosed(toBoolean(value));
    } else {
      super.setValue(property, value);
    }
  }
}
