// Stand-in for the simulation/view library: a slider over a range of doubles.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A JSlider whose integer steps map onto minimum..maximum. The value, shown through the
 * DecimalFormat pattern in the slider's title, is the one last set or chosen by the user.
 */
public class JSliderDouble extends JSlider {
  private double minimum = 0;
  private double maximum = 1;
  private double value;
  private boolean setting;
  private DecimalFormat format;
  private final TitledBorder title = BorderFactory.createTitledBorder("");

  public JSliderDouble() {
    super(0, 1000, 0);
  }

  public double getDoubleValue() {
    return value;
  }

  public void setDoubleValue(double newValue) {
    value = newValue;
    place();
  }

  public void setDoubleMinimum(double newMinimum) {
    minimum = newMinimum;
    place();
  }

  public void setDoubleMaximum(double newMaximum) {
    maximum = newMaximum;
    place();
  }

  /**
   * With ticks the slider moves from tick to tick, ticks - 1 equal steps over the range, so it
   * always stands on the closest tick.
   */
  public void setTicks(int ticks) {
    if (ticks > 1) {
      setMaximum(ticks - 1);
      place();
    }
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    title.setTitleFont(getFont().deriveFont(11f));
    setBorder(title);
    showValue();
  }

  private void place() {
    setting = true;
    try {
      double fraction = maximum > minimum ? (value - minimum) / (maximum - minimum) : 0;
      setValue((int) Math.round(Math.max(0, Math.min(1, fraction)) * getMaximum()));
    } finally {
      setting = false;
    }
    showValue();
  }

  private void showValue() {
    if (format != null && !format.format(value).equals(title.getTitle())) {
      title.setTitle(format.format(value));
      repaint();
    }
  }

  @Override
  protected void fireStateChanged() {
    if (!setting) {
      value = minimum + (maximum - minimum) * getValue() / getMaximum();
      showValue();
    }
    super.fireStateChanged();
  }
}
