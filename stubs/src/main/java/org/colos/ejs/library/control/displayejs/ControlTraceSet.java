// Stand-in for the simulation/view library: a set of traces of the view.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/**
 * elementnumber traces; every update adds the point (x[i], y[i]) to trace i, and the traces are
 * cleared when the view is initialised.
 */
public class ControlTraceSet extends ControlElement {
  private final TraceSet traceSet = new TraceSet();
  private double[] xs = new double[0];
  private double[] ys = new double[0];

  @Override
  public Object getObject() {
    return traceSet;
  }

  @Override
  public void initialize() {
    traceSet.clear();
  }

  @Override
  protected void updated() {
    traceSet.addPoints(xs, ys);
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "elementnumber":
        traceSet.setNumberOfElements((int) toDouble(value));
        break;
      case "x":
        xs = (double[]) value;
        break;
      case "y":
        ys = (double[]) value;
        break;
      case "visible":
        traceSet.setVisible(toBoolean(value));
        break;
      case "maxpoints":
        traceSet.setMaximumPoints((int) toDouble(value));
        break;
      case "norepeat":
        traceSet.setNoRepeat(toBoolean(value));
        break;
      case "connected":
        traceSet.setConnected(toBoolean(value));
        break;
      case "color":
        traceSet.setLineColor(toColor(value));
        break;
      default:
        break;
    }
  }
}
