// Stand-in for the simulation/view library: a set of like elements.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * numberOfElements elements of one kind. Positions and sizes are given as arrays, one entry an
 * element, or as one number for all; the sizes are multiplied by scaleX and scaleY. The style
 * set on the set is the style of every element.
 */
public class Set extends Element {
  private final Supplier<Element> factory;
  private final List<Element> elements = new ArrayList<>();
  private Object xs = 0.0;
  private Object ys = 0.0;
  private Object sizeXs = 0.1;
  private Object sizeYs = 0.1;
  private double scaleX = 1;
  private double scaleY = 1;

  public Set(Supplier<Element> factory) {
    this.factory = factory;
  }

  public void setNumberOfElements(int number) {
    while (elements.size() < number) {
      elements.add(factory.get());
    }
    while (elements.size() > number) {
      elements.remove(elements.size() - 1);
    }
  }

  /** Each of these takes a double[] or a single number. */
  public void setXs(Object value) {
    xs = value;
  }

  public void setYs(Object value) {
    ys = value;
  }

  public void setSizeXs(Object value) {
    sizeXs = value;
  }

  public void setSizeYs(Object value) {
    sizeYs = value;
  }

  public void setScaleX(double value) {
    scaleX = value;
  }

  public void setScaleY(double value) {
    scaleY = value;
  }

  private static double at(Object values, int i) {
    if (values instanceof double[]) {
      double[] array = (double[]) values;
      return i < array.length ? array[i] : 0;
    }
    return ((Number) values).doubleValue();
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (int i = 0; i < elements.size(); i++) {
      Element element = elements.get(i);
      element.copyStyle(this);
      element.setX(at(xs, i));
      element.setY(at(ys, i));
      element.setSizeX(at(sizeXs, i) * scaleX);
      element.setSizeY(at(sizeYs, i) * scaleY);
      element.draw(panel, g);
    }
  }
}
