// Stand-in for the simulation/view library: a slider bound to a double variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** Moving the slider writes its variable, runs dragaction while dragging and action when let go. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      written("variable", slider.getDoubleValue());
      act(slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  @Override
  public Object getObject() {
    return slider;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        slider.setDoubleValue(toDouble(value));
        break;
      case "minimum":
        slider.setDoubleMinimum(toDouble(value));
        break;
      case "maximum":
        slider.setDoubleMaximum(toDouble(value));
        break;
      case "format":
        slider.setFormat(value.toString());
        break;
      case "ticks":
        slider.setTicks((int) toDouble(value));
        break;
      case "enabled":
        slider.setEnabled(toBoolean(value));
        break;
      default: // closest: with ticks the slider always stands on one
        break;
    }
  }
}
