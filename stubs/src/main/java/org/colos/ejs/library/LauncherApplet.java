// Stand-in for the simulation/view library: the base of a model's applet.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that shows one window of its model's view inside the page. */
@SuppressWarnings("removal")
public abstract class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the view's window of that name into the applet. */
  public void captureWindow(Model model, String windowName) {
    setContentPane(((ControlFrame) model._getView().getElement(windowName)).capture());
    validate();
  }

  public abstract void _reset();

  public abstract void _initialize();
}
