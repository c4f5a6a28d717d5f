// Stand-in for the simulation/view library: a button with two states.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Follows a boolean variable: while it is true the button shows imageOn and runs actionOn when
 * pressed, while it is false imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private String imageOn = "";
  private String imageOff = "";

  public ControlTwoStateButton() {
    button.addActionListener(event -> act(state ? "actionOn" : "actionOff"));
  }

  @Override
  public Object getObject() {
    return button;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        state = toBoolean(value);
        break;
      case "imageOn":
        imageOn = value.toString();
        break;
      case "imageOff":
        imageOff = value.toString();
        break;
      default:
        return;
    }
    ControlButton.showImage(button, state ? imageOn : imageOff);
  }
}
