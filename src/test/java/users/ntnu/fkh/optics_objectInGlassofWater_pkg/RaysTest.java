/*
 * Checks how rays travel. With equal indices they bend only at the outer glass, as Snell's law
 * says, and end where they would with a smaller dt. A run where total reflection traps rays still
 * ends and pauses by itself. The drag, sliders and buttons set up the next run.
 */
package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.ntnu.fkh.optics_objectInGlassofWater_pkg.Runs.onSwing;

import org.junit.jupiter.api.Test;

class RaysTest {
  @Test
  void equalIndicesRefractOnlyAtTheGlassAndPathsDoNotDependOnDt() throws Exception {
    optics_objectInGlassofWater model = Runs.newModel();
    model.index1 = 1.5;
    model.index2 = 1.5;
    model._initialize();
    Runs.runToEnd(model);
    for (int i = 0; i < model.n; i++) {
      // Every ray leaves: no line from the object at 0.5 R passes farther than 0.5 from the
      // centre, and 1.5·0.5 = 0.75 < R2 = 1.1, so no ray reflects totally.
      assertEquals(optics_objectInGlassofWater.GONE, model.state[i]);
      // back along the ray to where it left the glass
      double speed = Math.hypot(model.vx[i], model.vy[i]);
      double ux = model.vx[i] / speed;
      double uy = model.vy[i] / speed;
      double along = model.x[i] * ux + model.y[i] * uy;
      // Steps back along the ray to where its line meets the circle R2.
      double back = along - Math.sqrt(along * along - model.x[i] * model.x[i] - model.y[i] * model.y[i] + model.R2 * model.R2);
      double qx = model.x[i] - back * ux;
      double qy = model.y[i] - back * uy;
      // With no bend at R, the ray runs straight from the object to q. Both sines are taken
      // against the radial normal at q, whose length is R2.
      double inside = Math.hypot(qx - model.xc, qy - model.yc);
      double sinInside = (qx * (qy - model.yc) - qy * (qx - model.xc)) / inside / model.R2;
      double sinOutside = (qx * uy - qy * ux) / model.R2;
      assertEquals(model.index2 * sinInside, sinOutside, 1e-9);
    }
    double[] x = model.x.clone();
    double[] y = model.y.clone();
    model.dt /= 4;
    model._initialize();
    Runs.runToEnd(model);
    // Rays turn exactly at surfaces and stop at the view's edge, so a quarter of dt ends at the
    // same points.
    assertArrayEquals(x, model.x, 1e-9);
    assertArrayEquals(y, model.y, 1e-9);
  }

  @Test
  void runWithTotalReflectionEndsByItself() throws Exception {
    optics_objectInGlassofWater model = Runs.newModel();
    model.index1 = 2.5;
    model.index2 = 1.1;
    // A ray in water is trapped once 2.5·d > min(1.1·R, R2) = 1.1, that is, when its line passes
    // more than 0.44 from the centre, and the object at 0.9 R sends such rays.
    model.ycr = 0.9;
    model.dt = 0.2;
    model._initialize();
    model._simulation.play();
    for (int k = 0; k < 300 && model._simulation.isPlaying(); k++) {
      Thread.sleep(100);
    }
    assertTrue(model.done);
    assertTrue(model._simulation.isPaused());
    int trapped = 0;
    for (int state : model.state) {
      trapped += state == optics_objectInGlassofWater.GONE ? 0 : 1;
    }
    assertTrue(trapped > 0);
  }

  @Test
  void controlsSetUpTheNextRun() throws Exception {
    optics_objectInGlassofWater model = Runs.newModel();
    optics_objectInGlassofWaterView view = model._view;
    Runs.drag(model, model.xc, model.yc, model.xc + 1, 5);
    // The object is held to at most 0.9 R and follows the drag only vertically, so xc stays 0.
    assertEquals(0.9 * model.R, model.yc, 1e-12);
    assertEquals(0.9, model.ycr, 1e-12);
    assertEquals(0, model.xc);
    // Each placement of the object restarts the rays from it.
    assertEquals(model.yc, model.y[7]);
    Runs.drag(model, model.xc, model.yc, model.xc, -5);
    assertEquals(0.05 * model.R, model.yc, 1e-12);
    onSwing(() -> view.slideryc.setValue(45));
    assertEquals(0.475, model.ycr, 1e-9);
    assertEquals(0.475 * model.R, model.yc, 1e-9);
    assertEquals(model.yc, model.y[7]);

    assertTrue(model._method_for_sliderR2_minimum() > model.R);
    // With the eye at 2.4, the maximum is min(3, 2.4) − 0.3 = 2.1.
    assertTrue(model._method_for_sliderR2_maximum() < Math.min(model.range, model.re));
    assertTrue(view.sliderR2.isEnabled());
    assertTrue(view.buttoninit.isEnabled());
    onSwing(() -> model._simulation.play());
    Thread.sleep(500);
    onSwing(() -> model._simulation.pause());
    // Once steps have run, t is no longer 0, so the R2 slider stays locked even while paused.
    assertFalse(view.sliderR2.isEnabled());
    onSwing(() -> model._simulation.play());
    assertFalse(view.buttoninit.isEnabled());
    onSwing(() -> model._simulation.pause());
    onSwing(view.buttoninit::doClick);
    assertEquals(0, model.t);
    assertEquals(model.yc, model.y[7]);
    assertTrue(view.sliderR2.isEnabled());

    model.index1 = 2;
    model.R2 = 1.5;
    onSwing(view.resetButton::doClick);
    assertEquals(1.33, model.index1);
    assertEquals(1.1, model.R2);
    assertEquals(0.5, model.ycr);
  }
}
