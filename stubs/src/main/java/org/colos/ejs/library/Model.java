// Stand-in for the simulation/view library: the base of a model.
package org.colos.ejs.library;

/** What a Simulation needs of its model: its variables, initialisation and step. */
public abstract class Model {
  public abstract Simulation _getSimulation();

  public abstract View _getView();

  public abstract boolean _isApplet();

  /** Sets every variable back to its initial value. */
  public abstract void _resetModel();

  /** Runs the model's initialisation from the current values of its variables. */
  public abstract void _initializeModel();

  /** Advances the model one step. */
  public abstract void _stepModel();
}
