/*
 * Checks the program as a user starts it. main opens a 550 by 550 frame with one drawing panel,
 * four sliders and the buttons play, init, reset and trace. Run as an applet, the drawing sits
 * inside the applet, and closing the host window leaves the run paused. The play/pause and reset
 * buttons drive the simulation.
 */
package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.optics_objectInGlassofWater_pkg.Runs.onSwing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

import applethost.AppletHost;

class ProgramTest {
  /**
   * Collects every component below the container, depth first and each parent before its children,
   * so the list follows the order of the component tree.
   */
  private static List<Component> all(Container container) {
    List<Component> found = new ArrayList<>();
    for (Component child : container.getComponents()) {
      found.add(child);
      if (child instanceof Container) {
        found.addAll(all((Container) child));
      }
    }
    return found;
  }

  private static long count(List<Component> components, Class<?> type) {
    return components.stream().filter(type::isInstance).count();
  }

  @Test
  void programStartShowsTheViewInAFrame() throws Exception {
    // Frames that already exist are kept aside, so the frame main opens is found as the new
    // visible one.
    List<Frame> before = Arrays.asList(Frame.getFrames());
    optics_objectInGlassofWater.main(new String[0]);
    JFrame frame = (JFrame) Arrays.stream(Frame.getFrames())
        .filter(f -> !before.contains(f) && f.isVisible()).findFirst().orElseThrow();
    assertEquals("Frame", frame.getTitle());
    assertEquals(550, frame.getWidth());
    assertEquals(550, frame.getHeight());
    List<Component> components = all(frame.getContentPane());
    assertEquals(1, count(components, DrawingPanel2D.class));
    assertEquals(4, count(components, JSliderDouble.class));
    List<String> texts = new ArrayList<>();
    // Button texts are gathered in tree order, so the assertion checks the buttons' order as well
    // as their labels.
    components.stream().filter(AbstractButton.class::isInstance).forEach(b -> texts.add(((AbstractButton) b).getText()));
    assertEquals(List.of("play", "init", "reset", "trace"), texts);
    // The eye's picture must load through ResourceLoader from this relative path.
    assertNotNull(ResourceLoader.getIcon("./_data/eye.gif"));
  }

  @Test
  void appletHoldsTheDrawingAndItsStopEndsTheRun() throws Exception {
    optics_objectInGlassofWaterApplet applet = new optics_objectInGlassofWaterApplet();
    JFrame window = AppletHost.show(applet);
    optics_objectInGlassofWater model = (optics_objectInGlassofWater) applet._model;
    assertEquals(1, count(all(applet.getContentPane()), DrawingPanel2D.class));
    // As an applet, the model's own drawing frame stays hidden while the drawing shows inside the
    // applet.
    assertFalse(model._view.drawingFrame.isVisible());
    applet._simulation.play();
    // Closing the window makes the host's listener call stop() and destroy(). invokeAndWait
    // returns only after the event is handled, so the run must already be paused.
    onSwing(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
    assertTrue(applet._simulation.isPaused());
  }

  @Test
  void playPauseAndResetDriveTheSimulation() throws Exception {
    optics_objectInGlassofWater model = Runs.newModel();
    optics_objectInGlassofWaterView view = model._view;
    // Each click toggles between playing and paused and swaps the label between play and pause.
    onSwing(view.playPauseButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertEquals("pause", view.playPauseButton.getText());
    onSwing(view.playPauseButton::doClick);
    assertTrue(model._simulation.isPaused());
    assertEquals("play", view.playPauseButton.getText());
    onSwing(view.playPauseButton::doClick);
    // Half a second of play lets the simulation take steps, so t grows above 0.
    Thread.sleep(500);
    assertTrue(model.t > 0);
    // Reset pauses the run, and _resetModel sets t back to 0.
    onSwing(view.resetButton::doClick);
    assertTrue(model._simulation.isPaused());
    assertFalse(model._simulation.isPlaying());
    assertEquals("play", view.playPauseButton.getText());
    assertEquals(0, model.t);
  }
}
