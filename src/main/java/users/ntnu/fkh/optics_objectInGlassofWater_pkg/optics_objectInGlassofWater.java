package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Top view of an object in a cylindrical glass of water. Rays leave the object, refract where they
 * cross the water's surface r = R and the glass's outer surface r = R2, and an eye outside the
 * glass sees the object where the rays that reach it seem to come from. World units are radii of
 * the water (R = 1); light moves at c in air, c/index1 in water and c/index2 in glass.
 */
public class optics_objectInGlassofWater extends Model {
  // The medium of a ray, in state[i]; GONE is a ray that left the view
  static final int WATER = 0;
  static final int GLASS = 1;
  static final int AIR = 2;
  static final int GONE = 3;

  public optics_objectInGlassofWaterSimulation _simulation;
  public optics_objectInGlassofWaterView _view;
  private LauncherApplet _theApplet;

  public double t; // time
  public double dt; // time step
  public double range; // half the width of the square view
  public double xmin;
  public double xmax;
  public double ymin;
  public double ymax;
  public double size; // the least distance of the eye from the glass and from the view's edge
  public double pi;
  public double pi2;
  public double stroke; // width of the light path to the eye
  public int npt; // points a trace keeps
  public double psize; // pixel size of the object and image markers
  public double psize2; // pixel size of the ray heads
  public int id;
  public double D; // diameter of the water
  public double index1; // refractive index of the water
  public double index2; // refractive index of the glass
  public double index;
  public double R; // radius of the water
  public double R2; // outer radius of the glass
  public double yc; // the object is at (xc, yc)
  public double xc;
  public int n; // number of rays
  public double[] x; // ray i is at (x[i], y[i]) and moves with (vx[i], vy[i])
  public double[] y;
  public double T;
  public double v1; // speed in water
  public double[] vx;
  public double[] vy;
  public int[] state; // medium of each ray
  public double dc; // angle between neighbouring rays at the start
  public double c; // speed of light in air
  public double c1;
  public double c2;
  public double v2; // speed in glass
  public int count; // rays that can no longer change: gone, or trapped by total reflection
  public double cr;
  public double cv;
  public double r;
  public double rc;
  public double rca;
  public int np; // points of the light path to the eye
  public double dcp; // starting angle of that path, less the one of ray id1
  public double[] xp; // the light path: object, crossing of R, crossing of R2, eye
  public double[] yp;
  public double ycr; // yc in units of R
  public double vcst; // scale of the velocity arrows
  public boolean showv; // shows the velocity arrows
  public double xe; // the eye is at (xe, ye), at distance re from the centre and angle ce
  public double ye;
  public double ce;
  public double re;
  public boolean done; // the run is over
  public double xi; // the image, where the eye sees the object
  public double yi;
  public double ci; // starting angle of the light path to the eye
  public double ca;
  public double cb;
  public double m1;
  public double m2;
  public double b1;
  public double b2;
  public int id1; // the neighbouring rays that pass on either side of the eye, -1 if none
  public int id2;
  public int i0; // id1 when a light path to the eye was found, -1 otherwise
  public boolean showtrace; // shows the traces and ray heads

  // Where rays id1 and id2 left the glass: the far ends of the two lines of sight
  private double xs1;
  private double ys1;
  private double xs2;
  private double ys2;

  public static void main(String[] _args) {
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    new optics_objectInGlassofWater(null, null, null, null, _args, true);
  }

  public optics_objectInGlassofWater(String _replaceName, Frame _replaceOwnerFrame, URL _codebase,
      LauncherApplet _anApplet, String[] _args, boolean _allowAutoplay) {
    _theApplet = _anApplet;
    _simulation = new optics_objectInGlassofWaterSimulation(this, _replaceName, _replaceOwnerFrame, _codebase, true);
  }

  @Override
  public optics_objectInGlassofWaterSimulation _getSimulation() {
    return _simulation;
  }

  @Override
  public optics_objectInGlassofWaterView _getView() {
    return _view;
  }

  @Override
  public boolean _isApplet() {
    return _theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return _theApplet;
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  public void _reset() {
    _simulation.reset();
  }

  public void _initialize() {
    _simulation.initialize();
  }

  /** The window closed or the applet stopped: the run stops. */
  public void _onExit() {
    _simulation.pause();
  }

  @Override
  public void _resetModel() {
    t = 0;
    dt = 0.04;
    range = 3;
    xmin = -range;
    xmax = range;
    ymin = -range;
    ymax = range;
    size = 0.3;
    pi = Math.PI;
    pi2 = 2 * Math.PI;
    stroke = 2;
    npt = 500;
    psize = 8;
    psize2 = 4;
    id = 0;
    index1 = 1.33;
    index2 = 1.5;
    index = 1;
    R = 1;
    R2 = 1.1;
    D = 2 * R;
    ycr = 0.5;
    yc = ycr * R;
    xc = 0;
    n = 120;
    x = new double[n];
    y = new double[n];
    vx = new double[n];
    vy = new double[n];
    state = new int[n];
    T = 0;
    c = 1;
    v1 = c / index1;
    v2 = c / index2;
    dc = pi2 / n;
    c1 = 0;
    c2 = 0;
    count = 0;
    cr = 0;
    cv = 0;
    r = 0;
    rc = 0;
    rca = 0;
    np = 4;
    dcp = 0;
    xp = new double[np];
    yp = new double[np];
    vcst = 0.15;
    showv = true;
    xe = 0.8 * range;
    ye = 0;
    re = xe;
    ce = 0;
    done = false;
    xi = 0;
    yi = 0;
    ci = 0;
    ca = 0;
    cb = 0;
    m1 = 0;
    m2 = 0;
    b1 = 0;
    b2 = 0;
    id1 = -1;
    id2 = -1;
    i0 = -1;
    showtrace = true;
  }

  /** Sends the n rays from the object, evenly spread over the full circle. */
  @Override
  public void _initializeModel() {
    D = 2 * R;
    xmin = -range;
    xmax = range;
    ymin = -range;
    ymax = range;
    yc = ycr * R;
    v1 = c / index1;
    v2 = c / index2;
    dc = pi2 / n;
    if (x.length != n) {
      x = new double[n];
      y = new double[n];
      vx = new double[n];
      vy = new double[n];
      state = new int[n];
    }
    for (int i = 0; i < n; i++) {
      x[i] = xc;
      y[i] = yc;
      vx[i] = v1 * Math.cos(i * dc);
      vy[i] = v1 * Math.sin(i * dc);
      state[i] = WATER;
    }
    t = 0;
    count = 0;
    done = false;
    id1 = -1;
    id2 = -1;
    i0 = -1;
  }

  /** Moves every ray for dt; once no ray can change, the run is over and pauses by itself. */
  @Override
  public void _stepModel() {
    if (done) {
      _simulation.pause();
      return;
    }
    v1 = c / index1;
    v2 = c / index2;
    count = 0;
    double[] ray = new double[5];
    for (int i = 0; i < n; i++) {
      ray[0] = x[i];
      ray[1] = y[i];
      ray[2] = vx[i];
      ray[3] = vy[i];
      ray[4] = state[i];
      advance(ray, dt);
      x[i] = ray[0];
      y[i] = ray[1];
      vx[i] = ray[2];
      vy[i] = ray[3];
      state[i] = (int) ray[4];
      if (state[i] == GONE || isTrapped(i)) {
        count++;
      }
    }
    t += dt;
    if (count == n) {
      done = true;
      computeImage();
      _simulation.pause();
    }
  }

  /**
   * Moves a ray {x, y, vx, vy, state} on for the given time. Where it meets a surface it turns at
   * that very point and goes on for the rest of the time, so its path does not depend on dt. A
   * ray in air that leaves the view stops there, GONE.
   */
  private void advance(double[] ray, double time) {
    double left = time;
    while (left > 0 && ray[4] != GONE) {
      double hit = timeToSurface(ray);
      if (hit > left) {
        ray[0] += ray[2] * left;
        ray[1] += ray[3] * left;
        return;
      }
      ray[0] += ray[2] * hit;
      ray[1] += ray[3] * hit;
      left -= hit;
      if (ray[4] == AIR) {
        ray[4] = GONE;
      } else {
        cross(ray);
      }
    }
  }

  /** Time until the ray meets the next surface of its medium, or for a ray in air, the view's edge. */
  private double timeToSurface(double[] ray) {
    double px = ray[0];
    double py = ray[1];
    double ux = ray[2];
    double uy = ray[3];
    if (ray[4] == WATER) {
      return circleTime(px, py, ux, uy, R, true);
    }
    if (ray[4] == GLASS) {
      if (px * ux + py * uy < 0) { // heading inwards: it may meet the water
        double inner = circleTime(px, py, ux, uy, R, false);
        if (inner > 1e-9) {
          return inner;
        }
      }
      return circleTime(px, py, ux, uy, R2, true);
    }
    double tx = ux > 0 ? (xmax - px) / ux : ux < 0 ? (xmin - px) / ux : Double.POSITIVE_INFINITY;
    double ty = uy > 0 ? (ymax - py) / uy : uy < 0 ? (ymin - py) / uy : Double.POSITIVE_INFINITY;
    return Math.max(0, Math.min(tx, ty));
  }

  /**
   * Time at which the line from (px, py) along (ux, uy) meets the circle of that radius: the later
   * meeting (leaving the circle) or the earlier one (entering it, infinite if it misses).
   */
  private static double circleTime(double px, double py, double ux, double uy, double radius, boolean later) {
    double a = ux * ux + uy * uy;
    double b = px * ux + py * uy;
    double disc = b * b - a * (px * px + py * py - radius * radius);
    if (later) {
      return (-b + Math.sqrt(Math.max(0, disc))) / a;
    }
    return disc < 0 ? Double.POSITIVE_INFINITY : (-b - Math.sqrt(disc)) / a;
  }

  /** The ray is on a surface: it refracts into the next medium, or reflects totally. */
  private void cross(double[] ray) {
    double radius = Math.hypot(ray[0], ray[1]);
    double nx = ray[0] / radius;
    double ny = ray[1] / radius;
    if (ray[4] == WATER) {
      refract(ray, nx, ny, index1, index2, GLASS);
    } else if (radius < (R + R2) / 2) {
      refract(ray, nx, ny, index2, index1, WATER);
    } else {
      refract(ray, nx, ny, index2, 1, AIR);
    }
  }

  /**
   * Snell's law about the normal (nx, ny): from·sin(a) = to·sin(b). The ray takes the speed c/to
   * of its new medium; where sin(b) would exceed 1 it is reflected totally and stays where it is.
   */
  private void refract(double[] ray, double nx, double ny, double from, double to, int medium) {
    double speed = Math.hypot(ray[2], ray[3]);
    double ux = ray[2] / speed;
    double uy = ray[3] / speed;
    double cosA = ux * nx + uy * ny;
    double ratio = from / to;
    double sinB2 = ratio * ratio * (1 - cosA * cosA);
    if (sinB2 > 1) {
      ray[2] -= 2 * cosA * speed * nx;
      ray[3] -= 2 * cosA * speed * ny;
      return;
    }
    double cosB = Math.signum(cosA) * Math.sqrt(1 - sinB2);
    ray[2] = c / to * (ratio * ux + (cosB - ratio * cosA) * nx);
    ray[3] = c / to * (ratio * uy + (cosB - ratio * cosA) * ny);
    ray[4] = medium;
  }

  /**
   * Along a straight line, index·(distance of the line from the centre) is the same before and
   * after each refraction, so a ray totally reflected once is reflected at every later meeting of
   * that surface: it never leaves the glass.
   */
  private boolean isTrapped(int i) {
    if (state[i] != WATER && state[i] != GLASS) {
      return false;
    }
    double distance = Math.abs(x[i] * vy[i] - y[i] * vx[i]) / Math.hypot(vx[i], vy[i]);
    if (state[i] == WATER) {
      return index1 * distance > Math.min(index2 * R, R2);
    }
    return index2 * distance > R2;
  }

  /**
   * Finds the two neighbouring rays that left the glass and pass on either side of the eye,
   * heading towards it; their lines, extended backwards, meet at the image. Then traces the ray
   * between them that reaches the eye, for the light path.
   */
  private void computeImage() {
    id1 = -1;
    id2 = -1;
    i0 = -1;
    double best = Double.POSITIVE_INFINITY;
    for (int i = 0; i < n; i++) {
      int j = (i + 1) % n;
      if (state[i] < AIR || state[j] < AIR) {
        continue;
      }
      double[] ri = exitRay(i);
      double[] rj = exitRay(j);
      double si = side(ri);
      double sj = side(rj);
      if (si * sj < 0 && heading(ri) && heading(rj) && Math.abs(si) + Math.abs(sj) < best) {
        best = Math.abs(si) + Math.abs(sj);
        id1 = i;
        id2 = j;
      }
    }
    double[] r1 = id1 < 0 ? null : exitRay(id1);
    double[] r2 = id1 < 0 ? null : exitRay(id2);
    double cross = id1 < 0 ? 0 : r1[2] * r2[3] - r1[3] * r2[2];
    if (Math.abs(cross) < 1e-12) { // no such rays, or parallel ones: no image
      id1 = -1;
      id2 = -1;
      xi = xe;
      yi = ye;
      xs1 = xs2 = xe;
      ys1 = ys2 = ye;
      return;
    }
    double s = ((r2[0] - r1[0]) * r2[3] - (r2[1] - r1[1]) * r2[2]) / cross;
    xi = r1[0] + s * r1[2];
    yi = r1[1] + s * r1[3];
    xs1 = r1[0];
    ys1 = r1[1];
    xs2 = r2[0];
    ys2 = r2[1];
    findPath();
  }

  /** Where ray i left the glass and its unit direction since: {x, y, ux, uy}. */
  private double[] exitRay(int i) {
    double speed = Math.hypot(vx[i], vy[i]);
    double ux = vx[i] / speed;
    double uy = vy[i] / speed;
    double along = x[i] * ux + y[i] * uy;
    double back = along - Math.sqrt(Math.max(0, along * along - x[i] * x[i] - y[i] * y[i] + R2 * R2));
    return new double[] { x[i] - back * ux, y[i] - back * uy, ux, uy };
  }

  /** Signed distance of the eye from the line of the ray {x, y, ux, uy}: its sign tells the side. */
  private double side(double[] ray) {
    return ray[2] * (ye - ray[1]) - ray[3] * (xe - ray[0]);
  }

  private boolean heading(double[] ray) {
    return ray[2] * (xe - ray[0]) + ray[3] * (ye - ray[1]) > 0;
  }

  /**
   * Halves the angle between rays id1 and id2 until the ray from the object passes through the
   * eye; the path is the object, where that ray crosses R and R2, and the eye.
   */
  private void findPath() {
    double low = id1 * dc;
    double high = low + dc;
    double lowSide = side(exitRay(id1));
    double[][] path = null;
    for (int k = 0; k < 60; k++) {
      ci = (low + high) / 2;
      path = traceOut(ci);
      if (path == null) {
        return;
      }
      double middle = side(path[2]);
      if (middle * lowSide > 0) {
        low = ci;
        lowSide = middle;
      } else {
        high = ci;
      }
    }
    dcp = ci - id1 * dc;
    if (xp.length != np) {
      xp = new double[np];
      yp = new double[np];
    }
    xp[0] = xc;
    yp[0] = yc;
    xp[1] = path[0][0];
    yp[1] = path[0][1];
    xp[2] = path[1][0];
    yp[2] = path[1][1];
    xp[np - 1] = xe;
    yp[np - 1] = ye;
    i0 = id1;
  }

  /**
   * Follows the ray that leaves the object at angle phi out of the glass: returns where it crosses
   * R, where it crosses R2, and {x, y, ux, uy} as it leaves; null if it is reflected totally.
   */
  private double[][] traceOut(double phi) {
    double[] ray = { xc, yc, v1 * Math.cos(phi), v1 * Math.sin(phi), WATER };
    double[][] path = new double[3][];
    for (int k = 0; k < 2; k++) {
      double hit = timeToSurface(ray);
      ray[0] += ray[2] * hit;
      ray[1] += ray[3] * hit;
      double medium = ray[4];
      cross(ray);
      if (ray[4] == medium) {
        return null;
      }
      path[k] = new double[] { ray[0], ray[1] };
    }
    double speed = Math.hypot(ray[2], ray[3]);
    path[2] = new double[] { ray[0], ray[1], ray[2] / speed, ray[3] / speed };
    return path;
  }

  /** Keeps the eye inside the view and at least size away from the glass. */
  private void placeEye() {
    xe = Math.max(xmin + size, Math.min(xmax - size, xe));
    ye = Math.max(ymin + size, Math.min(ymax - size, ye));
    re = Math.hypot(xe, ye);
    ce = Math.atan2(ye, xe);
    if (re < R2 + size) {
      re = R2 + size;
      xe = re * Math.cos(ce);
      ye = re * Math.sin(ce);
    }
  }

  /** The object follows the drag vertically, within 0.05 R..0.90 R, and sends the rays again. */
  private void placeObject() {
    yc = Math.max(0.05 * R, Math.min(0.90 * R, yc));
    ycr = yc / R;
    _initialize();
  }

  public double _method_for_shapeCircle2_sizeX() {
    return 2 * R2;
  }

  public double _method_for_shapeCircle2_sizeY() {
    return 2 * R2;
  }

  public void _method_for_shapeC_dragAction() {
    placeObject();
  }

  public void _method_for_shapeC_releaseAction() {
    placeObject();
  }

  public boolean _method_for_polygon_visible() {
    return done && i0 >= 0;
  }

  public double _method_for_segment_sizeX() {
    return xs1 - xi;
  }

  public double _method_for_segment_sizeY() {
    return ys1 - yi;
  }

  public void _method_for_image_dragAction() {
    placeEye();
    computeImage();
  }

  public void _method_for_image_releaseAction() {
    placeEye();
    computeImage();
  }

  public double _method_for_segment2_sizeX() {
    return xs2 - xi;
  }

  public double _method_for_segment2_sizeY() {
    return ys2 - yi;
  }

  public void _method_for_slideryc_dragaction() {
    yc = ycr * R;
    _initialize();
  }

  public void _method_for_slideryc_action() {
    yc = ycr * R;
    _initialize();
  }

  /** From just above R up to where the glass would reach the view's edge or the eye. */
  public double _method_for_sliderR2_minimum() {
    return 1.02 * R;
  }

  public double _method_for_sliderR2_maximum() {
    return Math.min(range, re) - size;
  }

  /** A run is under way from its first step until init or reset sends the rays again. */
  public boolean _method_for_sliderR2_enabled() {
    return t == 0;
  }

  public void _method_for_playPauseButton_actionOn() {
    _simulation.play();
  }

  public void _method_for_playPauseButton_actionOff() {
    _simulation.pause();
  }

  public boolean _method_for_buttoninit_enabled() {
    return _simulation.isPaused();
  }

  public void _method_for_buttoninit_action() {
    _initialize();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }
}
