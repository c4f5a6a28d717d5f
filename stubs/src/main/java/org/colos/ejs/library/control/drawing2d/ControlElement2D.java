// Stand-in for the simulation/view library: the base of the view's 2D elements.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * Binds an Element: position, size, visibility, colours, line width, and the dragging, which
 * writes x and y back and runs dragAction while moving and releaseAction when let go.
 */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) {
    this.element = element;
    element.setMoveListener(released -> {
      written("x", element.getX());
      written("y", element.getY());
      act(released ? "releaseAction" : "dragAction");
    });
  }

  @Override
  public Object getObject() {
    return element;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x":
        element.setX(toDouble(value));
        break;
      case "y":
        element.setY(toDouble(value));
        break;
      case "sizeX":
        element.setSizeX(toDouble(value));
        break;
      case "sizeY":
        element.setSizeY(toDouble(value));
        break;
      case "visible":
        element.setVisible(toBoolean(value));
        break;
      case "pixelSize":
        element.setPixelSize(toBoolean(value));
        break;
      case "lineColor":
        element.setLineColor(toColor(value));
        break;
      case "fillColor":
        element.setFillColor(toColor(value));
        break;
      case "lineWidth":
        element.setLineWidth(toDouble(value));
        break;
      case "enabledPosition":
        element.setEnabledPosition("ENABLED_Y".equals(value) ? Element.ENABLED_Y
            : toBoolean(value) ? Element.ENABLED_ANY : Element.ENABLED_NONE);
        break;
      default:
        break;
    }
  }
}
