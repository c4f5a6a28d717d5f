// Stand-in for the simulation/view library: what a Simulation asks of its view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  /** Copies every changed view value into the model. */
  void read();

  /** Copies the named view value into the model. */
  void read(String name);

  /** Pushes the model's values into the view's variables. */
  void propagateValues();

  /** Keeps propagateValues from overwriting the named variable. */
  void blockVariable(String name);

  /** Brings the elements back to their first settings. */
  void reset();

  /** Clears what the elements gathered over a run, such as traces. */
  void initialize();

  /** Shows the model's current values. */
  void update();

  ControlElement getElement(String name);
}
