/*
 * Checks the image found at the end of a run and the light path drawn to the eye. With one index
 * in both water and glass, an object near the centre looks magnified by that index. Moving the eye
 * moves the image, and the path obeys Snell's law at both surfaces.
 */
package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ImageTest {
  @Test
  void paraxialImageAndEyeDrag() throws Exception {
    optics_objectInGlassofWater model = Runs.newModel();
    // Equal indices leave only the outer surface to bend rays, and ycr 0.1 keeps the object near
    // the centre, so the image is expected near 1.5·yc on the y axis.
    model.index1 = 1.5;
    model.index2 = 1.5;
    model.ycr = 0.1;
    model._initialize();
    Runs.runToEnd(model);
    assertEquals(0, model.ye);
    assertEquals(0, model.xi, 0.03 * model.R);
    assertEquals(1.5 * model.yc, model.yi, 0.03 * 1.5 * model.yc);
    assertTrue(model._method_for_polygon_visible());

    double xi = model.xi;
    double yi = model.yi;
    // Pressed where it stands, the eye is dropped at (0.5, -2). That point is inside the view's
    // limit of 2.7 and 2.06 from the centre, beyond R2 + size = 1.4, so placeEye leaves it there.
    Runs.drag(model, model.xe, model.ye, 0.5, -2);
    assertEquals(0.5, model.xe, 0.05);
    assertEquals(-2, model.ye, 0.05);
    assertNotEquals(xi, model.xi);
    assertNotEquals(yi, model.yi);
    assertTrue(model._method_for_polygon_visible());
    assertEquals(model.xe, model.xp[model.np - 1]);
    assertEquals(model.ye, model.yp[model.np - 1]);
    assertEquals(model.R, Math.hypot(model.xp[1], model.yp[1]), 1e-9);
    assertEquals(model.R2, Math.hypot(model.xp[2], model.yp[2]), 1e-9);

    // Dropped at the centre, the eye is pushed out to re = R2 + size, at angle 0 because atan2(0,
    // 0) is 0.
    Runs.drag(model, model.xe, model.ye, 0, 0);
    assertEquals(model.R2 + model.size, model.re, 1e-9);

    model._initialize();
    assertFalse(model._method_for_polygon_visible());
    assertFalse(model.done);
  }

  /** Sine of the angle between the normal at point at and the direction from point from to point to. */
  private static double sine(double[] xs, double[] ys, int from, int to, int at) {
    double dx = xs[to] - xs[from];
    double dy = ys[to] - ys[from];
    return (xs[at] * dy - ys[at] * dx) / Math.hypot(dx, dy) / Math.hypot(xs[at], ys[at]);
  }

  @Test
  void defaultGlassMagnifiesAndThePathToTheEyeObeysSnell() throws Exception {
    optics_objectInGlassofWater model = Runs.newModel();
    Runs.runToEnd(model);
    assertTrue(Math.hypot(model.xi, model.yi) > model.yc);
    assertTrue(model._method_for_polygon_visible());
    double[] xs = model.xp;
    double[] ys = model.yp;
    assertEquals(model.index1 * sine(xs, ys, 0, 1, 1), model.index2 * sine(xs, ys, 1, 2, 1), 1e-9);
    // The tolerance is looser here because the last leg runs to the eye itself, which the bisected
    // ray reaches only as closely as the search ends.
    assertEquals(model.index2 * sine(xs, ys, 1, 2, 2), sine(xs, ys, 2, 3, 2), 1e-6);
  }
}
