// Stand-in for the simulation/view library: a picture.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * A picture centred at (x, y). With trueSize it keeps its own size in pixels, otherwise it fills
 * sizeX by sizeY.
 */
public class ElementImage extends Element {
  private Image image;
  private boolean trueSize;

  public void setImage(Image value) {
    image = value;
  }

  public void setTrueSize(boolean value) {
    trueSize = value;
  }

  @Override
  protected double pixelWidth(DrawingPanel2D panel) {
    return trueSize && image != null ? image.getWidth(null) : super.pixelWidth(panel);
  }

  @Override
  protected double pixelHeight(DrawingPanel2D panel) {
    return trueSize && image != null ? image.getHeight(null) : super.pixelHeight(panel);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) {
      return;
    }
    int width = (int) Math.abs(pixelWidth(panel));
    int height = (int) Math.abs(pixelHeight(panel));
    g.drawImage(image, panel.xToPixel(x) - width / 2, panel.yToPixel(y) - height / 2, width, height, null);
  }
}
