// Stand-in for the simulation/view library: a table of named variables and the elements bound to them.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;

/**
 * Holds the variables that the view shares with the model and the elements that show them.
 * update() asks the subclass to push the model's values (propagateValues) and then hands every
 * bound value to its elements. A user change in an element writes the variable back and runs the
 * variable's listeners, then the element's actions.
 */
public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)\\s*;?\\s*");

  private final Simulation simulation;
  private final String replaceName;
  private final Map<String, Value> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private boolean quiet;
  private URL userCodebase;

  /** A variable's current value. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  /**
   * The window named _replaceName is meant to be shown inside _replaceOwnerFrame (an applet's
   * page), so it is never shown as a window of its own.
   */
  public EjsControl(Simulation _simulation, String _replaceName, Frame _replaceOwnerFrame) {
    simulation = _simulation;
    replaceName = _replaceName;
  }

  public abstract void propagateValues();

  public abstract void read(String _name);

  public Simulation getSimulation() {
    return simulation;
  }

  public boolean isReplaced(String elementName) {
    return elementName.equals(replaceName);
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  /** Elements offer no popup menu here: there is nothing to add. */
  public void addElementsMenuEntries() {
  }

  public void setValue(String name, double value) {
    variables.put(name, new Value(value));
  }

  public void setValue(String name, int value) {
    variables.put(name, new Value(value));
  }

  public void setValue(String name, boolean value) {
    variables.put(name, new Value(value));
  }

  public void setValue(String name, Object value) {
    variables.put(name, new Value(value));
  }

  public Value getValue(String name) {
    return variables.get(name);
  }

  public double getDouble(String name) {
    return ((Number) variables.get(name).getObject()).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) variables.get(name).getObject()).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) variables.get(name).getObject();
  }

  boolean isVariable(String name) {
    return variables.containsKey(name);
  }

  /** Registers an action, such as apply("x"), to run whenever the user changes that variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  /** Copies a changed view value into the model: the view's read(name) does the copy. */
  public void apply(String name) {
    read(name);
  }

  /** Run after an action of the user has changed the model: the view shows the new state. */
  public void updateAfterModelAction() {
    simulation.updateAfterModelAction();
  }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /** Clears what the elements gathered over a run, such as traces. */
  public void initialize() {
    for (ControlElement element : elements.values()) {
      element.initialize();
    }
  }

  public void reset() {
    initialize();
  }

  /** Pushes the model's values into the variables and every bound value into its element. */
  public void update() {
    if (!SwingUtilities.isEventDispatchThread()) {
      try {
        SwingUtilities.invokeAndWait(this::update);
      } catch (InterruptedException | InvocationTargetException exc) {
        exc.printStackTrace();
      }
      return;
    }
    propagateValues();
    quiet = true;
    try {
      for (ControlElement element : elements.values()) {
        element.update();
      }
    } finally {
      quiet = false;
    }
  }

  boolean isQuiet() {
    return quiet;
  }

  void setQuiet(boolean value) {
    quiet = value;
  }

  /** A user change of a bound value: the variable is written back and its listeners run. */
  void variableChanged(String name, Object value) {
    variables.put(name, new Value(value));
    if (updateSimulation) {
      for (String action : listeners.getOrDefault(name, List.of())) {
        invoke(action);
      }
    }
  }

  /**
   * Runs "target.method()", "method()" or "method(\"text\")". Without a target the method is
   * looked up on this control. Returns what the method returns.
   */
  public Object invoke(String call) {
    Matcher matcher = CALL.matcher(call);
    if (!matcher.matches()) {
      throw new IllegalArgumentException("Not a method call: " + call);
    }
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    if (target == null) {
      throw new IllegalArgumentException("Unknown target in: " + call);
    }
    String argument = matcher.group(3);
    try {
      Method method = argument == null ? target.getClass().getMethod(matcher.group(2))
          : target.getClass().getMethod(matcher.group(2), String.class);
      method.setAccessible(true);
      return argument == null ? method.invoke(target) : method.invoke(target, argument);
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(call, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(call, exc);
    }
  }
}
