// Stand-in for the simulation/view library: a picture of the view.
package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/** Adds imageFile, found through ResourceLoader's search paths, and trueSize. */
public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() {
    super(new ElementImage());
  }

  @Override
  protected void setValue(String property, Object value) {
    ElementImage image = (ElementImage) element;
    if (property.equals("imageFile")) {
      ImageIcon icon = ResourceLoader.getIcon(value.toString());
      image.setImage(icon == null ? null : icon.getImage());
    } else if (property.equals("trueSize")) {
      image.setTrueSize(toBoolean(value));
    } else {
      super.setValue(property, value);
    }
  }
}
