// Stand-in for the simulation/view library: a set of ellipses of the view.
package org.colos.ejs.library.control.drawing2d;

import java.util.function.Supplier;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/** numberOfElements, and x, y, sizeX, sizeY as arrays or single numbers, scaled by scalex and scaley. */
public class ControlShapeSet2D extends ControlElement2D {
  public ControlShapeSet2D() {
    this(ElementShape::new);
  }

  protected ControlShapeSet2D(Supplier<Element> factory) {
    super(new Set(factory));
  }

  @Override
  protected void setValue(String property, Object value) {
    Set set = (Set) element;
    switch (property) {
      case "numberOfElements":
        set.setNumberOfElements((int) toDouble(value));
        break;
      case "x":
        set.setXs(numbers(value));
        break;
      case "y":
        set.setYs(numbers(value));
        break;
      case "sizeX":
        set.setSizeXs(numbers(value));
        break;
      case "sizeY":
        set.setSizeYs(numbers(value));
        break;
      case "scalex":
        set.setScaleX(toDouble(value));
        break;
      case "scaley":
        set.setScaleY(toDouble(value));
        break;
      default:
        super.setValue(property, value);
        break;
    }
  }

  private static Object numbers(Object value) {
    return value instanceof double[] ? value : (Object) toDouble(value);
  }
}
