// Stand-in for the simulation/view library: the base of the 2D drawable elements.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.Consumer;

/**
 * A drawable at (x, y) in world units with a size (sizeX, sizeY), in pixels when pixelSize is set.
 * One whose position is enabled can be dragged with the mouse; the move listener hears each move
 * with false, and the release with true.
 */
public abstract class Element {
  public static final int ENABLED_NONE = 0;
  public static final int ENABLED_ANY = 1;
  public static final int ENABLED_Y = 2;

  protected double x;
  protected double y;
  protected double sizeX = 0.1;
  protected double sizeY = 0.1;
  protected boolean visible = true;
  protected boolean pixelSize;
  protected Color lineColor = Color.BLACK;
  protected Color fillColor = Color.BLUE;
  protected float lineWidth = 1;
  private int enabledPosition = ENABLED_NONE;
  private Consumer<Boolean> moveListener;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void setX(double value) {
    x = value;
  }

  public void setY(double value) {
    y = value;
  }

  public void setSizeX(double value) {
    sizeX = value;
  }

  public void setSizeY(double value) {
    sizeY = value;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean value) {
    visible = value;
  }

  public void setPixelSize(boolean value) {
    pixelSize = value;
  }

  public void setLineColor(Color value) {
    lineColor = value;
  }

  public void setFillColor(Color value) {
    fillColor = value;
  }

  public void setLineWidth(double value) {
    lineWidth = (float) value;
  }

  public int getEnabledPosition() {
    return enabledPosition;
  }

  public void setEnabledPosition(int value) {
    enabledPosition = value;
  }

  public void setMoveListener(Consumer<Boolean> listener) {
    moveListener = listener;
  }

  /** Takes the style of another element: visibility, colours, line width and pixel sizes. */
  public void copyStyle(Element other) {
    visible = other.visible;
    pixelSize = other.pixelSize;
    lineColor = other.lineColor;
    fillColor = other.fillColor;
    lineWidth = other.lineWidth;
  }

  /** Width and height in pixels. */
  protected double pixelWidth(DrawingPanel2D panel) {
    return pixelSize ? sizeX : sizeX * panel.getXScale();
  }

  protected double pixelHeight(DrawingPanel2D panel) {
    return pixelSize ? sizeY : sizeY * panel.getYScale();
  }

  /** Whether the pixel (px, py) falls on the element, for picking it with the mouse. */
  public boolean isHit(DrawingPanel2D panel, int px, int py) {
    double half = Math.max(4, Math.max(Math.abs(pixelWidth(panel)), Math.abs(pixelHeight(panel))) / 2);
    return Math.abs(px - panel.xToPixel(x)) <= half && Math.abs(py - panel.yToPixel(y)) <= half;
  }

  /** A drag to the world point (wx, wy), along the directions that are enabled. */
  void dragTo(double wx, double wy, boolean released) {
    if (enabledPosition == ENABLED_ANY) {
      x = wx;
    }
    y = wy;
    if (moveListener != null) {
      moveListener.accept(released);
    }
  }
}
