// Stand-in for the simulation/view library: a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A JPanel with a layout and, for LOWERED_ETCHED or RAISED_ETCHED, an etched border. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void setValue(String property, Object value) {
    if (property.equals("layout")) {
      panel.setLayout(toLayout(panel, value.toString()));
    } else if (property.equals("borderType")) {
      panel.setBorder(BorderFactory.createEtchedBorder(
          value.toString().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED));
    }
  }
}
