package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Builds the model as the program does and drives it on the Swing thread, as a user would. */
final class Runs {
  private Runs() {
  }

  static optics_objectInGlassofWater newModel() {
    return new optics_objectInGlassofWater(null, null, null, null, null, true);
  }

  static void onSwing(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /** Steps the model until the run is over. */
  static void runToEnd(optics_objectInGlassofWater model) throws Exception {
    onSwing(() -> {
      for (int k = 0; k < 100000 && !model.done; k++) {
        model._stepModel();
      }
    });
  }

  /** Drags with the mouse on the drawing from one world point to another. */
  static void drag(optics_objectInGlassofWater model, double fromX, double fromY, double toX, double toY) throws Exception {
    DrawingPanel2D panel = model._view.drawingPanel;
    onSwing(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPixel(fromX), panel.yToPixel(fromY));
      mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPixel(toX), panel.yToPixel(toY));
      mouse(panel, MouseEvent.MOUSE_RELEASED, panel.xToPixel(toX), panel.yToPixel(toY));
    });
  }

  private static void mouse(DrawingPanel2D panel, int id, int x, int y) {
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        x, y, 1, false, MouseEvent.BUTTON1));
  }
}
