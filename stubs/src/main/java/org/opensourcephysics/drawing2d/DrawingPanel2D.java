// Stand-in for the simulation/view library: a panel that draws elements in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Shows the world rectangle minimumX..maximumX by minimumY..maximumY, y upwards, with one scale
 * for both axes when square. Elements are drawn in the order they were added; the mouse drags the
 * topmost visible element whose position is enabled.
 */
public class DrawingPanel2D extends JPanel {
  private double minimumX = -1;
  private double maximumX = 1;
  private double minimumY = -1;
  private double maximumY = 1;
  private boolean square;
  private final List<Element> elements = new ArrayList<>();
  private Element dragged;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
          Element element = elements.get(i);
          if (element.isVisible() && element.getEnabledPosition() != Element.ENABLED_NONE
              && element.isHit(DrawingPanel2D.this, event.getX(), event.getY())) {
            dragged = element;
          }
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        move(event, false);
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        move(event, true);
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  private void move(MouseEvent event, boolean released) {
    if (dragged != null && dragged.getEnabledPosition() != Element.ENABLED_NONE) {
      dragged.dragTo(pixelToX(event.getX()), pixelToY(event.getY()), released);
      repaint();
    }
  }

  public void addElement(Element element) {
    elements.add(element);
    repaint();
  }

  public void setMinimumX(double value) {
    minimumX = value;
  }

  public void setMaximumX(double value) {
    maximumX = value;
  }

  public void setMinimumY(double value) {
    minimumY = value;
  }

  public void setMaximumY(double value) {
    maximumY = value;
  }

  public void setSquare(boolean value) {
    square = value;
  }

  /** Pixels per world unit along x. */
  public double getXScale() {
    double scale = getWidth() / (maximumX - minimumX);
    return square ? Math.min(scale, getHeight() / (maximumY - minimumY)) : scale;
  }

  public double getYScale() {
    double scale = getHeight() / (maximumY - minimumY);
    return square ? Math.min(scale, getWidth() / (maximumX - minimumX)) : scale;
  }

  public int xToPixel(double x) {
    return (int) Math.round(getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * getXScale());
  }

  public int yToPixel(double y) {
    return (int) Math.round(getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * getYScale());
  }

  public double pixelToX(int px) {
    return (minimumX + maximumX) / 2 + (px - getWidth() / 2.0) / getXScale();
  }

  public double pixelToY(int py) {
    return (minimumY + maximumY) / 2 - (py - getHeight() / 2.0) / getYScale();
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.isVisible()) {
        element.draw(this, g);
      }
    }
    g.dispose();
  }
}
