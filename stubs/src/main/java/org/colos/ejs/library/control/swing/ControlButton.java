// Stand-in for the simulation/view library: a push button.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A JButton that runs its action when pressed. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> act("action"));
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "text":
        button.setText(value.toString());
        break;
      case "image":
        showImage(button, value.toString());
        break;
      case "enabled":
        button.setEnabled(toBoolean(value));
        break;
      default:
        break;
    }
  }

  /** Shows the image; where the file is not found, its base name ("play" for .../play.gif) instead. */
  static void showImage(JButton button, String path) {
    ImageIcon icon = ResourceLoader.getIcon(path);
    String file = path.substring(path.lastIndexOf('/') + 1);
    button.setIcon(icon);
    button.setText(icon != null ? null : file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file);
  }
}
