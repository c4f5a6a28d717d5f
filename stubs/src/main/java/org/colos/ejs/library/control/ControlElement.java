// Stand-in for the simulation/view library: the base of every element of a view.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.SwingUtilities;

/**
 * An element holds one Swing or drawing object. A property value is a model variable's name (the
 * property follows the variable on every update), a method between % signs (evaluated on every
 * update), an action (run when the user acts), a quoted text or a constant.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String, String> bound = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  private String position;

  void attach(EjsControl _control, String _name) {
    control = _control;
    name = _name;
  }

  public abstract Object getObject();

  /** Gives a property its value: a variable's value, a method's result or a constant's text. */
  protected abstract void setValue(String property, Object value);

  /** Clears what the element gathered over a run. */
  public void initialize() {
  }

  /** Runs after each update has set the bound properties. */
  protected void updated() {
  }

  public ControlElement setProperty(String property, String value) {
    if (!SwingUtilities.isEventDispatchThread()) {
      try {
        SwingUtilities.invokeAndWait(() -> setProperty(property, value));
      } catch (InterruptedException | InvocationTargetException exc) {
        exc.printStackTrace();
      }
      return this;
    }
    bound.remove(property);
    String key = property.toLowerCase();
    if (key.contains("action") || key.equals("onexit")) {
      actions.put(key, value);
    } else if (key.equals("parent")) {
      control.getElement(value).addChild(this);
    } else if (key.equals("position")) {
      position = value.substring(0, 1).toUpperCase() + value.substring(1);
    } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      bound.put(property, value);
      setQuietly(property, control.invoke(value.substring(1, value.length() - 1)));
    } else if (control.isVariable(value)) {
      bound.put(property, value);
      setQuietly(property, control.getValue(value).getObject());
    } else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      setQuietly(property, value.substring(1, value.length() - 1));
    } else {
      setQuietly(property, value);
    }
    return this;
  }

  private void setQuietly(String property, Object value) {
    boolean quiet = control.isQuiet();
    control.setQuiet(true);
    try {
      setValue(property, value);
    } finally {
      control.setQuiet(quiet);
    }
  }

  /** Gives every bound property the current value of its variable or method. */
  void update() {
    for (Map.Entry<String, String> entry : bound.entrySet()) {
      String value = entry.getValue();
      setValue(entry.getKey(), value.startsWith("%")
          ? control.invoke(value.substring(1, value.length() - 1))
          : control.getValue(value).getObject());
    }
    updated();
  }

  /** A change by the user: the variable bound to the property takes the new value. */
  protected void written(String property, Object value) {
    String variable = bound.get(property);
    if (!control.isQuiet() && variable != null && !variable.startsWith("%")) {
      control.variableChanged(variable, value);
    }
  }

  /** A user's act: runs the action stored under that property, then the second action. */
  protected void act(String property) {
    if (control.isQuiet()) {
      return;
    }
    String action = actions.get(property.toLowerCase());
    if (action != null) {
      control.invoke(action);
    }
    String second = actions.get("_ejs_secondaction_");
    if (second != null) {
      control.invoke(second);
    }
  }

  protected Container getContainer() {
    return (Container) getObject();
  }

  protected void addChild(ControlElement child) {
    Container container = getContainer();
    container.add((Component) child.getObject(),
        container.getLayout() instanceof BorderLayout ? child.position : null);
    container.revalidate();
    container.repaint();
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A colour by name (RED, LIGHTGRAY, green) or as "r,g,b" or "r,g,b,a". */
  public static Color toColor(Object value) {
    if (value instanceof Color) {
      return (Color) value;
    }
    String text = value.toString().trim();
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] rgba = { 0, 0, 0, 255 };
      for (int i = 0; i < parts.length && i < 4; i++) {
        rgba[i] = Integer.parseInt(parts[i].trim());
      }
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          break;
        }
      }
    }
    throw new IllegalArgumentException("Not a colour: " + text);
  }

  /** "border", "HBOX", "VBOX" or "GRID:rows,columns,hgap,vgap". */
  public static LayoutManager toLayout(Container container, String value) {
    String text = value.trim();
    if (text.equalsIgnoreCase("HBOX") || text.equalsIgnoreCase("VBOX")) {
      return new BoxLayout(container, text.equalsIgnoreCase("HBOX") ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS);
    }
    if (text.toUpperCase().startsWith("GRID")) {
      int[] numbers = { 0, 1, 0, 0 };
      String[] parts = text.substring(text.indexOf(':') + 1).split(",");
      for (int i = 0; text.contains(":") && i < parts.length && i < 4; i++) {
        numbers[i] = Integer.parseInt(parts[i].trim());
      }
      return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
    }
    return new BorderLayout();
  }
}
