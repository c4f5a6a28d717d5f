/*
 * Links the model of a glass-of-water optics simulation to an EJS view. The constructor builds the
 * frame, drawing panel, shapes, sliders and buttons in createControl, then registers a listener
 * for each model variable. Values move by name in both directions: propagateValues copies model
 * fields into view variables, and read(String) copies one named view variable back into the
 * matching model field. A boolean flag per variable decides whether propagateValues may overwrite
 * that view variable; blockVariable clears it, and read(String) and reset set it again. reset
 * restores the constant element properties and reopens every flag before handing over to the
 * superclass.
 */
package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * Serves both as the element registry, through EjsControl, and as the View the simulation drives.
 * It holds no physics, only the name-to-field mapping and the element construction.
 */
class optics_objectInGlassofWaterView extends EjsControl implements View {
  /**
   * Queried for play and pause state in propagateValues, and used to translate titles, formats,
   * image paths and button text.
   */
  private optics_objectInGlassofWaterSimulation _simulation;
  /**
   * The model whose public fields this class reads and writes by name; the constructor takes it
   * from the simulation and stores this view in its _view field.
   */
  private optics_objectInGlassofWater _model;

  // Whether each model variable may currently be pushed from the model to the view
  private boolean
      __t_canBeChanged__ = true,
      __dt_canBeChanged__ = true,
      __range_canBeChanged__ = true,
      __xmin_canBeChanged__ = true,
      __xmax_canBeChanged__ = true,
      __ymin_canBeChanged__ = true,
      __ymax_canBeChanged__ = true,
      __size_canBeChanged__ = true,
      __pi_canBeChanged__ = true,
      __pi2_canBeChanged__ = true,
      __stroke_canBeChanged__ = true,
      __npt_canBeChanged__ = true,
      __psize_canBeChanged__ = true,
      __psize2_canBeChanged__ = true,
      __id_canBeChanged__ = true,
      __D_canBeChanged__ = true,
      __index1_canBeChanged__ = true,
      __index2_canBeChanged__ = true,
      __index_canBeChanged__ = true,
      __R_canBeChanged__ = true,
      __R2_canBeChanged__ = true,
      __yc_canBeChanged__ = true,
      __xc_canBeChanged__ = true,
      __n_canBeChanged__ = true,
      __x_canBeChanged__ = true,
      __y_canBeChanged__ = true,
      __T_canBeChanged__ = true,
      __v1_canBeChanged__ = true,
      __vx_canBeChanged__ = true,
      __vy_canBeChanged__ = true,
      __state_canBeChanged__ = true,
      __dc_canBeChanged__ = true,
      __c_canBeChanged__ = true,
      __c1_canBeChanged__ = true,
      __c2_canBeChanged__ = true,
      __v2_canBeChanged__ = true,
      __count_canBeChanged__ = true,
      __cr_canBeChanged__ = true,
      __cv_canBeChanged__ = true,
      __r_canBeChanged__ = true,
      __rc_canBeChanged__ = true,
      __rca_canBeChanged__ = true,
      __np_canBeChanged__ = true,
      __dcp_canBeChanged__ = true,
      __xp_canBeChanged__ = true,
      __yp_canBeChanged__ = true,
      __ycr_canBeChanged__ = true,
      __vcst_canBeChanged__ = true,
      __showv_canBeChanged__ = true,
      __xe_canBeChanged__ = true,
      __ye_canBeChanged__ = true,
      __ce_canBeChanged__ = true,
      __re_canBeChanged__ = true,
      __done_canBeChanged__ = true,
      __xi_canBeChanged__ = true,
      __yi_canBeChanged__ = true,
      __ci_canBeChanged__ = true,
      __ca_canBeChanged__ = true,
      __cb_canBeChanged__ = true,
      __m1_canBeChanged__ = true,
      __m2_canBeChanged__ = true,
      __b1_canBeChanged__ = true,
      __b2_canBeChanged__ = true,
      __id1_canBeChanged__ = true,
      __id2_canBeChanged__ = true,
      __i0_canBeChanged__ = true,
      __showtrace_canBeChanged__ = true;

  // Generated fields for elements
  public Component drawingFrame;
  /**
   * These element handles are set in createControl from each element's getObject(), so they stay
   * null until createControl has run on the event dispatch thread.
   */
  public DrawingPanel2D drawingPanel;
  public ElementShape shapeCircle2;
  public ElementShape shapeCircle;
  public TraceSet traceSet;
  public Set shapeSet;
  public ElementShape shapeC;
  public ElementPolygon polygon;
  public Set arrowSet;
  public ElementSegment segment;
  public ElementImage image;
  public ElementShape shape;
  public ElementSegment segment2;
  public JPanel panel;
  public JPanel panel2;
  /**
   * Each slider keeps its handle as a JSliderDouble; its bound variable, range and format are set
   * in createControl.
   */
  public JSliderDouble slideryc;
  public JSliderDouble slidern;
  public JSliderDouble slidern2;
  public JSliderDouble sliderR2;
  public JPanel panel3;
  public JPanel buttonsPanel;
  /**
   * Declared as a JButton although it is created from a ControlTwoStateButton.
   */
  public JButton playPauseButton;
  public JButton buttoninit;
  public JButton resetButton;
  public JCheckBox checkBox;

  /**
   * The order of steps matters. The model is reset before initialize and the first update, the
   * elements are built, a second update follows once they exist, and only then is simulation
   * updating switched back on and the listeners added.
   */
  public optics_objectInGlassofWaterView(optics_objectInGlassofWaterSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // getModel() is cast to the concrete model class so its fields can be read and written
    // directly; any other model type fails here with a ClassCastException.
    this._model = (optics_objectInGlassofWater) _simulation.getModel();
    this._model._view = this; // Allows links from model to view
    // Registers the simulation and the model under the names "_simulation" and "_model", the
    // prefixes that action strings in createControl use, such as "_model._onExit()" and
    // "%_model._method_for_...()%".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Resets the model before initialize() and the first update(), so the values the view starts
    // from are the model's initial values.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false); // No need to update variables from the simulation
    // System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then
    // throws. The catch leaves the user codebase unset in that case, and also when the value is
    // malformed.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    // Runs before createControl has added any element; the second update() below repeats it once
    // every element exists.
    update();
    // Swing components are built on the event dispatch thread. If the constructor is already on
    // that thread, createControl runs directly. Otherwise invokeAndWait blocks until createControl
    // finishes, so the element fields are set before the constructor goes on.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    // Called after createControl, when every element has been added.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);

    // Each listener is keyed by a model variable name and carries the action string apply("name").
    // The same names appear in read(String), propagateValues and blockVariable. A new model
    // variable therefore needs an entry in all four places, plus a flag field and a line in reset.
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("size", "apply(\"size\")");
    addListener("pi", "apply(\"pi\")");
    addListener("pi2", "apply(\"pi2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("npt", "apply(\"npt\")");
    addListener("psize", "apply(\"psize\")");
    addListener("psize2", "apply(\"psize2\")");
    addListener("id", "apply(\"id\")");
    addListener("D", "apply(\"D\")");
    addListener("index1", "apply(\"index1\")");
    addListener("index2", "apply(\"index2\")");
    addListener("index", "apply(\"index\")");
    addListener("R", "apply(\"R\")");
    addListener("R2", "apply(\"R2\")");
    addListener("yc", "apply(\"yc\")");
    addListener("xc", "apply(\"xc\")");
    addListener("n", "apply(\"n\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("T", "apply(\"T\")");
    addListener("v1", "apply(\"v1\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vy", "apply(\"vy\")");
    addListener("state", "apply(\"state\")");
    addListener("dc", "apply(\"dc\")");
    addListener("c", "apply(\"c\")");
    addListener("c1", "apply(\"c1\")");
    addListener("c2", "apply(\"c2\")");
    addListener("v2", "apply(\"v2\")");
    addListener("count", "apply(\"count\")");
    addListener("cr", "apply(\"cr\")");
    addListener("cv", "apply(\"cv\")");
    addListener("r", "apply(\"r\")");
    addListener("rc", "apply(\"rc\")");
    addListener("rca", "apply(\"rca\")");
    addListener("np", "apply(\"np\")");
    addListener("dcp", "apply(\"dcp\")");
    addListener("xp", "apply(\"xp\")");
    addListener("yp", "apply(\"yp\")");
    addListener("ycr", "apply(\"ycr\")");
    addListener("vcst", "apply(\"vcst\")");
    addListener("showv", "apply(\"showv\")");
    addListener("xe", "apply(\"xe\")");
    addListener("ye", "apply(\"ye\")");
    addListener("ce", "apply(\"ce\")");
    addListener("re", "apply(\"re\")");
    addListener("done", "apply(\"done\")");
    addListener("xi", "apply(\"xi\")");
    addListener("yi", "apply(\"yi\")");
    addListener("ci", "apply(\"ci\")");
    addListener("ca", "apply(\"ca\")");
    addListener("cb", "apply(\"cb\")");
    addListener("m1", "apply(\"m1\")");
    addListener("m2", "apply(\"m2\")");
    addListener("b1", "apply(\"b1\")");
    addListener("b2", "apply(\"b2\")");
    addListener("id1", "apply(\"id1\")");
    addListener("id2", "apply(\"id2\")");
    addListener("i0", "apply(\"i0\")");
    addListener("showtrace", "apply(\"showtrace\")");
  }

  /**
   * The no-argument read does nothing; model fields are written only one name at a time through
   * read(String).
   */
  @Override
  public void read() {
  }

  /**
   * Copies the named view variable into the matching model field, then sets that variable's flag
   * back to true so later propagateValues calls push the model value again. Each branch calls
   * equals on a literal, so a null or unknown name matches nothing and changes nothing. Names are
   * case-sensitive: "t" and "T" reach different fields.
   */
  @Override
  public void read(String _name) {
    // Each scalar is read with the getter that matches its model field's type. npt, id, n, count,
    // np, id1, id2 and i0 use getInt; showv, done and showtrace use getBoolean; the others use
    // getDouble.
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("pi".equals(_name)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("pi2".equals(_name)) {
      _model.pi2 = getDouble("pi2");
      __pi2_canBeChanged__ = true;
    }
    if ("stroke".equals(_name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("npt".equals(_name)) {
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("psize".equals(_name)) {
      _model.psize = getDouble("psize");
      __psize_canBeChanged__ = true;
    }
    if ("psize2".equals(_name)) {
      _model.psize2 = getDouble("psize2");
      __psize2_canBeChanged__ = true;
    }
    if ("id".equals(_name)) {
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if ("D".equals(_name)) {
      _model.D = getDouble("D");
      __D_canBeChanged__ = true;
    }
    if ("index1".equals(_name)) {
      _model.index1 = getDouble("index1");
      __index1_canBeChanged__ = true;
    }
    if ("index2".equals(_name)) {
      _model.index2 = getDouble("index2");
      __index2_canBeChanged__ = true;
    }
    if ("index".equals(_name)) {
      _model.index = getDouble("index");
      __index_canBeChanged__ = true;
    }
    if ("R".equals(_name)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if ("R2".equals(_name)) {
      _model.R2 = getDouble("R2");
      __R2_canBeChanged__ = true;
    }
    if ("yc".equals(_name)) {
      _model.yc = getDouble("yc");
      __yc_canBeChanged__ = true;
    }
    if ("xc".equals(_name)) {
      _model.xc = getDouble("xc");
      __xc_canBeChanged__ = true;
    }
    if ("n".equals(_name)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    // Arrays are copied element by element into the model's existing array, so the model keeps its
    // own array object instead of taking the view's.
    if ("x".equals(_name)) {
      double[] array_x = (double[])getValue("x").getObject();
      // Only the shorter length is copied. A view array of 5 into a model x of length 3 copies 3
      // entries. A view array of 2 into the same x overwrites x[0] and x[1] and leaves x[2] as it
      // was.
      int len = array_x.length;
      if (len > _model.x.length) {
        len = _model.x.length;
      }
      for (int i = 0; i < len; i++) {
        _model.x[i]= array_x[i];
      }
      // The flag is set after the loop whatever the lengths were, even when an empty view array
      // copied nothing.
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      double[] array_y = (double[])getValue("y").getObject();
      int len = array_y.length;
      if (len > _model.y.length) {
        len = _model.y.length;
      }
      for (int i = 0; i < len; i++) {
        _model.y[i]= array_y[i];
      }
      __y_canBeChanged__ = true;
    }
    if ("T".equals(_name)) {
      _model.T = getDouble("T");
      __T_canBeChanged__ = true;
    }
    if ("v1".equals(_name)) {
      _model.v1 = getDouble("v1");
      __v1_canBeChanged__ = true;
    }
    if ("vx".equals(_name)) {
      double[] array_vx = (double[])getValue("vx").getObject();
      int len = array_vx.length;
      if (len > _model.vx.length) {
        len = _model.vx.length;
      }
      for (int i = 0; i < len; i++) {
        _model.vx[i]= array_vx[i];
      }
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_name)) {
      double[] array_vy = (double[])getValue("vy").getObject();
      int len = array_vy.length;
      if (len > _model.vy.length) {
        len = _model.vy.length;
      }
      for (int i = 0; i < len; i++) {
        _model.vy[i]= array_vy[i];
      }
      __vy_canBeChanged__ = true;
    }
    if ("state".equals(_name)) {
      // state is the one int array; it goes through the same shortest-length copy, with a cast to
      // int[] instead of double[].
      int[] array_state = (int[])getValue("state").getObject();
      int len = array_state.length;
      if (len > _model.state.length) {
        len = _model.state.length;
      }
      for (int i = 0; i < len; i++) {
        _model.state[i]= array_state[i];
      }
      __state_canBeChanged__ = true;
    }
    if ("dc".equals(_name)) {
      _model.dc = getDouble("dc");
      __dc_canBeChanged__ = true;
    }
    if ("c".equals(_name)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    if ("c1".equals(_name)) {
      _model.c1 = getDouble("c1");
      __c1_canBeChanged__ = true;
    }
    if ("c2".equals(_name)) {
      _model.c2 = getDouble("c2");
      __c2_canBeChanged__ = true;
    }
    if ("v2".equals(_name)) {
      _model.v2 = getDouble("v2");
      __v2_canBeChanged__ = true;
    }
    if ("count".equals(_name)) {
      _model.count = getInt("count");
      __count_canBeChanged__ = true;
    }
    if ("cr".equals(_name)) {
      _model.cr = getDouble("cr");
      __cr_canBeChanged__ = true;
    }
    if ("cv".equals(_name)) {
      _model.cv = getDouble("cv");
      __cv_canBeChanged__ = true;
    }
    if ("r".equals(_name)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
    if ("rc".equals(_name)) {
      _model.rc = getDouble("rc");
      __rc_canBeChanged__ = true;
    }
    if ("rca".equals(_name)) {
      _model.rca = getDouble("rca");
      __rca_canBeChanged__ = true;
    }
    if ("np".equals(_name)) {
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }
    if ("dcp".equals(_name)) {
      _model.dcp = getDouble("dcp");
      __dcp_canBeChanged__ = true;
    }
    if ("xp".equals(_name)) {
      double[] array_xp = (double[])getValue("xp").getObject();
      int len = array_xp.length;
      if (len > _model.xp.length) {
        len = _model.xp.length;
      }
      for (int i = 0; i < len; i++) {
        _model.xp[i]= array_xp[i];
      }
      __xp_canBeChanged__ = true;
    }
    if ("yp".equals(_name)) {
      double[] array_yp = (double[])getValue("yp").getObject();
      int len = array_yp.length;
      if (len > _model.yp.length) {
        len = _model.yp.length;
      }
      for (int i = 0; i < len; i++) {
        _model.yp[i]= array_yp[i];
      }
      __yp_canBeChanged__ = true;
    }
    if ("ycr".equals(_name)) {
      _model.ycr = getDouble("ycr");
      __ycr_canBeChanged__ = true;
    }
    if ("vcst".equals(_name)) {
      _model.vcst = getDouble("vcst");
      __vcst_canBeChanged__ = true;
    }
    // showv controls whether arrowSet is visible in createControl.
    if ("showv".equals(_name)) {
      _model.showv = getBoolean("showv");
      __showv_canBeChanged__ = true;
    }
    if ("xe".equals(_name)) {
      _model.xe = getDouble("xe");
      __xe_canBeChanged__ = true;
    }
    if ("ye".equals(_name)) {
      _model.ye = getDouble("ye");
      __ye_canBeChanged__ = true;
    }
    if ("ce".equals(_name)) {
      _model.ce = getDouble("ce");
      __ce_canBeChanged__ = true;
    }
    if ("re".equals(_name)) {
      _model.re = getDouble("re");
      __re_canBeChanged__ = true;
    }
    // done controls the visibility of segment, shape and segment2, and whether image can be
    // dragged.
    if ("done".equals(_name)) {
      _model.done = getBoolean("done");
      __done_canBeChanged__ = true;
    }
    if ("xi".equals(_name)) {
      _model.xi = getDouble("xi");
      __xi_canBeChanged__ = true;
    }
    if ("yi".equals(_name)) {
      _model.yi = getDouble("yi");
      __yi_canBeChanged__ = true;
    }
    if ("ci".equals(_name)) {
      _model.ci = getDouble("ci");
      __ci_canBeChanged__ = true;
    }
    if ("ca".equals(_name)) {
      _model.ca = getDouble("ca");
      __ca_canBeChanged__ = true;
    }
    if ("cb".equals(_name)) {
      _model.cb = getDouble("cb");
      __cb_canBeChanged__ = true;
    }
    if ("m1".equals(_name)) {
      _model.m1 = getDouble("m1");
      __m1_canBeChanged__ = true;
    }
    if ("m2".equals(_name)) {
      _model.m2 = getDouble("m2");
      __m2_canBeChanged__ = true;
    }
    if ("b1".equals(_name)) {
      _model.b1 = getDouble("b1");
      __b1_canBeChanged__ = true;
    }
    if ("b2".equals(_name)) {
      _model.b2 = getDouble("b2");
      __b2_canBeChanged__ = true;
    }
    if ("id1".equals(_name)) {
      _model.id1 = getInt("id1");
      __id1_canBeChanged__ = true;
    }
    if ("id2".equals(_name)) {
      _model.id2 = getInt("id2");
      __id2_canBeChanged__ = true;
    }
    if ("i0".equals(_name)) {
      _model.i0 = getInt("i0");
      __i0_canBeChanged__ = true;
    }
    // showtrace is bound to traceSet, shapeSet and checkBox, so ticking the box in the view shows
    // or hides both sets.
    if ("showtrace".equals(_name)) {
      _model.showtrace = getBoolean("showtrace");
      __showtrace_canBeChanged__ = true;
    }
  }

  /**
   * Pushes the model's current values into the view by name. _isPlaying and _isPaused are always
   * sent, and playPauseButton is bound to _isPaused. Each model variable is sent only while its
   * flag is true, so a variable blocked by blockVariable keeps the view's value until read(String)
   * for that name or reset sets the flag again.
   */
  @Override
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if (__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if (__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if (__pi_canBeChanged__) {
      setValue("pi", _model.pi);
    }
    if (__pi2_canBeChanged__) {
      setValue("pi2", _model.pi2);
    }
    if (__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
    if (__npt_canBeChanged__) {
      setValue("npt", _model.npt);
    }
    if (__psize_canBeChanged__) {
      setValue("psize", _model.psize);
    }
    if (__psize2_canBeChanged__) {
      setValue("psize2", _model.psize2);
    }
    if (__id_canBeChanged__) {
      setValue("id", _model.id);
    }
    if (__D_canBeChanged__) {
      setValue("D", _model.D);
    }
    if (__index1_canBeChanged__) {
      setValue("index1", _model.index1);
    }
    if (__index2_canBeChanged__) {
      setValue("index2", _model.index2);
    }
    if (__index_canBeChanged__) {
      setValue("index", _model.index);
    }
    if (__R_canBeChanged__) {
      setValue("R", _model.R);
    }
    if (__R2_canBeChanged__) {
      setValue("R2", _model.R2);
    }
    if (__yc_canBeChanged__) {
      setValue("yc", _model.yc);
    }
    if (__xc_canBeChanged__) {
      setValue("xc", _model.xc);
    }
    if (__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    // x and y give the positions used by traceSet, shapeSet and arrowSet; vx and vy give the arrow
    // components.
    if (__x_canBeChanged__) {
      setValue("x", _model.x);
    }
    if (__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if (__T_canBeChanged__) {
      setValue("T", _model.T);
    }
    if (__v1_canBeChanged__) {
      setValue("v1", _model.v1);
    }
    if (__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
    if (__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    // state, like many scalars below such as dc, count, m1 and b1, is bound to no element in
    // createControl but is still pushed here.
    if (__state_canBeChanged__) {
      setValue("state", _model.state);
    }
    if (__dc_canBeChanged__) {
      setValue("dc", _model.dc);
    }
    if (__c_canBeChanged__) {
      setValue("c", _model.c);
    }
    if (__c1_canBeChanged__) {
      setValue("c1", _model.c1);
    }
    if (__c2_canBeChanged__) {
      setValue("c2", _model.c2);
    }
    if (__v2_canBeChanged__) {
      setValue("v2", _model.v2);
    }
    if (__count_canBeChanged__) {
      setValue("count", _model.count);
    }
    if (__cr_canBeChanged__) {
      setValue("cr", _model.cr);
    }
    if (__cv_canBeChanged__) {
      setValue("cv", _model.cv);
    }
    if (__r_canBeChanged__) {
      setValue("r", _model.r);
    }
    if (__rc_canBeChanged__) {
      setValue("rc", _model.rc);
    }
    if (__rca_canBeChanged__) {
      setValue("rca", _model.rca);
    }
    if (__np_canBeChanged__) {
      setValue("np", _model.np);
    }
    if (__dcp_canBeChanged__) {
      setValue("dcp", _model.dcp);
    }
    if (__xp_canBeChanged__) {
      setValue("xp", _model.xp);
    }
    if (__yp_canBeChanged__) {
      setValue("yp", _model.yp);
    }
    if (__ycr_canBeChanged__) {
      setValue("ycr", _model.ycr);
    }
    if (__vcst_canBeChanged__) {
      setValue("vcst", _model.vcst);
    }
    if (__showv_canBeChanged__) {
      setValue("showv", _model.showv);
    }
    if (__xe_canBeChanged__) {
      setValue("xe", _model.xe);
    }
    if (__ye_canBeChanged__) {
      setValue("ye", _model.ye);
    }
    if (__ce_canBeChanged__) {
      setValue("ce", _model.ce);
    }
    if (__re_canBeChanged__) {
      setValue("re", _model.re);
    }
    if (__done_canBeChanged__) {
      setValue("done", _model.done);
    }
    if (__xi_canBeChanged__) {
      setValue("xi", _model.xi);
    }
    if (__yi_canBeChanged__) {
      setValue("yi", _model.yi);
    }
    if (__ci_canBeChanged__) {
      setValue("ci", _model.ci);
    }
    if (__ca_canBeChanged__) {
      setValue("ca", _model.ca);
    }
    if (__cb_canBeChanged__) {
      setValue("cb", _model.cb);
    }
    if (__m1_canBeChanged__) {
      setValue("m1", _model.m1);
    }
    if (__m2_canBeChanged__) {
      setValue("m2", _model.m2);
    }
    if (__b1_canBeChanged__) {
      setValue("b1", _model.b1);
    }
    if (__b2_canBeChanged__) {
      setValue("b2", _model.b2);
    }
    if (__id1_canBeChanged__) {
      setValue("id1", _model.id1);
    }
    if (__id2_canBeChanged__) {
      setValue("id2", _model.id2);
    }
    if (__i0_canBeChanged__) {
      setValue("i0", _model.i0);
    }
    if (__showtrace_canBeChanged__) {
      setValue("showtrace", _model.showtrace);
    }
  }

  /**
   * Stops propagateValues from overwriting the named view variable until read(String) for that
   * name, or reset(), sets its flag true again. A name outside the listed set, or null, changes
   * nothing.
   */
  @Override
  public void blockVariable(String _name) {
    if ("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if ("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if ("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if ("pi".equals(_name)) {
      __pi_canBeChanged__ = false;
    }
    if ("pi2".equals(_name)) {
      __pi2_canBeChanged__ = false;
    }
    if ("stroke".equals(_name)) {
      __stroke_canBeChanged__ = false;
    }
    if ("npt".equals(_name)) {
      __npt_canBeChanged__ = false;
    }
    if ("psize".equals(_name)) {
      __psize_canBeChanged__ = false;
    }
    if ("psize2".equals(_name)) {
      __psize2_canBeChanged__ = false;
    }
    if ("id".equals(_name)) {
      __id_canBeChanged__ = false;
    }
    if ("D".equals(_name)) {
      __D_canBeChanged__ = false;
    }
    if ("index1".equals(_name)) {
      __index1_canBeChanged__ = false;
    }
    if ("index2".equals(_name)) {
      __index2_canBeChanged__ = false;
    }
    if ("index".equals(_name)) {
      __index_canBeChanged__ = false;
    }
    if ("R".equals(_name)) {
      __R_canBeChanged__ = false;
    }
    if ("R2".equals(_name)) {
      __R2_canBeChanged__ = false;
    }
    if ("yc".equals(_name)) {
      __yc_canBeChanged__ = false;
    }
    if ("xc".equals(_name)) {
      __xc_canBeChanged__ = false;
    }
    if ("n".equals(_name)) {
      __n_canBeChanged__ = false;
    }
    if ("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_name)) {
      __y_canBeChanged__ = false;
    }
    if ("T".equals(_name)) {
      __T_canBeChanged__ = false;
    }
    if ("v1".equals(_name)) {
      __v1_canBeChanged__ = false;
    }
    if ("vx".equals(_name)) {
      __vx_canBeChanged__ = false;
    }
    if ("vy".equals(_name)) {
      __vy_canBeChanged__ = false;
    }
    if ("state".equals(_name)) {
      __state_canBeChanged__ = false;
    }
    if ("dc".equals(_name)) {
      __dc_canBeChanged__ = false;
    }
    if ("c".equals(_name)) {
      __c_canBeChanged__ = false;
    }
    if ("c1".equals(_name)) {
      __c1_canBeChanged__ = false;
    }
    if ("c2".equals(_name)) {
      __c2_canBeChanged__ = false;
    }
    if ("v2".equals(_name)) {
      __v2_canBeChanged__ = false;
    }
    if ("count".equals(_name)) {
      __count_canBeChanged__ = false;
    }
    if ("cr".equals(_name)) {
      __cr_canBeChanged__ = false;
    }
    if ("cv".equals(_name)) {
      __cv_canBeChanged__ = false;
    }
    if ("r".equals(_name)) {
      __r_canBeChanged__ = false;
    }
    if ("rc".equals(_name)) {
      __rc_canBeChanged__ = false;
    }
    if ("rca".equals(_name)) {
      __rca_canBeChanged__ = false;
    }
    if ("np".equals(_name)) {
      __np_canBeChanged__ = false;
    }
    if ("dcp".equals(_name)) {
      __dcp_canBeChanged__ = false;
    }
    if ("xp".equals(_name)) {
      __xp_canBeChanged__ = false;
    }
    if ("yp".equals(_name)) {
      __yp_canBeChanged__ = false;
    }
    if ("ycr".equals(_name)) {
      __ycr_canBeChanged__ = false;
    }
    if ("vcst".equals(_name)) {
      __vcst_canBeChanged__ = false;
    }
    if ("showv".equals(_name)) {
      __showv_canBeChanged__ = false;
    }
    if ("xe".equals(_name)) {
      __xe_canBeChanged__ = false;
    }
    if ("ye".equals(_name)) {
      __ye_canBeChanged__ = false;
    }
    if ("ce".equals(_name)) {
      __ce_canBeChanged__ = false;
    }
    if ("re".equals(_name)) {
      __re_canBeChanged__ = false;
    }
    if ("done".equals(_name)) {
      __done_canBeChanged__ = false;
    }
    if ("xi".equals(_name)) {
      __xi_canBeChanged__ = false;
    }
    if ("yi".equals(_name)) {
      __yi_canBeChanged__ = false;
    }
    if ("ci".equals(_name)) {
      __ci_canBeChanged__ = false;
    }
    if ("ca".equals(_name)) {
      __ca_canBeChanged__ = false;
    }
    if ("cb".equals(_name)) {
      __cb_canBeChanged__ = false;
    }
    if ("m1".equals(_name)) {
      __m1_canBeChanged__ = false;
    }
    if ("m2".equals(_name)) {
      __m2_canBeChanged__ = false;
    }
    if ("b1".equals(_name)) {
      __b1_canBeChanged__ = false;
    }
    if ("b2".equals(_name)) {
      __b2_canBeChanged__ = false;
    }
    if ("id1".equals(_name)) {
      __id1_canBeChanged__ = false;
    }
    if ("id2".equals(_name)) {
      __id2_canBeChanged__ = false;
    }
    if ("i0".equals(_name)) {
      __i0_canBeChanged__ = false;
    }
    if ("showtrace".equals(_name)) {
      __showtrace_canBeChanged__ = false;
    }
  }

  /**
   * Adds every view element, chaining setProperty calls and keeping the object each getObject()
   * returns in a field. A plain value such as "xmin" or "D" names a variable registered in the
   * constructor. A value wrapped in % calls a model method. An action value is an expression on
   * the "_model" target. Each element names its parent by element name, and every parent here is
   * added before its children. Each element also gets "_ejs_SecondAction_" set to
   * updateAfterModelAction().
   */
  private void createControl() {
    // An invisible frame with waitForReset set, added first; no other element names it as parent.
    addElement (new ControlFrame(), "_TOP_SECRET_")
        .setProperty("waitForReset", "true")
        .setProperty("visible", "false")
        .setProperty("background", "green")
        .setProperty("size", "100,100");
    // The main window uses a border layout, has exit set to true and calls _model._onExit() on
    // exit. Its title and size go through translateString with quoted defaults, 550 by 550 for the
    // size.
    drawingFrame = (Component)addElement (new ControlFrame(), "drawingFrame")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"550,550\""))
        .getObject();
    // Axis limits come from xmin, xmax, ymin and ymax with autoscale off, so the visible region
    // changes only when those values change. square is set to true. The background 200,220,208 is
    // an RGB triple.
    drawingPanel = (DrawingPanel2D)addElement (new ControlDrawingPanel(), "drawingPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "drawingFrame")
        .setProperty("autoscaleX", "false")
        .setProperty("autoscaleY", "false")
        .setProperty("minimumX", "xmin")
        .setProperty("maximumX", "xmax")
        .setProperty("minimumY", "ymin")
        .setProperty("maximumY", "ymax")
        .setProperty("square", "true")
        .setProperty("background", "200,220,208")
        .getObject();
    // Gray shape whose width and height both come from model methods; no x or y is set for it
    // here.
    shapeCircle2 = (ElementShape)addElement (new ControlShape2D(), "shapeCircle2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("sizeX", "%_model._method_for_shapeCircle2_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_shapeCircle2_sizeY()%")
        .setProperty("fillColor", "GRAY")
        .getObject();
    // Light gray shape of width and height D, also with no x or y set here.
    shapeCircle = (ElementShape)addElement (new ControlShape2D(), "shapeCircle")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("sizeX", "D")
        .setProperty("sizeY", "D")
        .setProperty("fillColor", "LIGHTGRAY")
        .getObject();
    // n traces fed from x and y, each keeping at most npt points, joined by lines, with norepeat
    // set. The color 0,0,255,64 is blue with alpha 64 of 255, about a quarter opaque. The traces
    // show only while showtrace is true.
    traceSet = (TraceSet)addElement (new ControlTraceSet(), "traceSet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("elementnumber", "n")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("visible", "showtrace")
        .setProperty("maxpoints", "npt")
        .setProperty("norepeat", "true")
        .setProperty("connected", "true")
        .setProperty("color", "0,0,255,64")
        .getObject();
    // n yellow markers at (x[i], y[i]). pixelSize makes psize2 a size in screen pixels rather than
    // axis units. The markers share showtrace with traceSet.
    shapeSet = (Set)addElement (new ControlShapeSet2D(), "shapeSet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("numberOfElements", "n")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("sizeX", "psize2")
        .setProperty("sizeY", "psize2")
        .setProperty("pixelSize", "true")
        .setProperty("visible", "showtrace")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "YELLOW")
        .getObject();
    // Blue marker of psize pixels at (xc, yc). ENABLED_Y lets the user drag it only vertically.
    // Dragging and releasing each call their own model method.
    shapeC = (ElementShape)addElement (new ControlShape2D(), "shapeC")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("x", "xc")
        .setProperty("y", "yc")
        .setProperty("sizeX", "psize")
        .setProperty("sizeY", "psize")
        .setProperty("pixelSize", "true")
        .setProperty("enabledPosition", "ENABLED_Y")
        .setProperty("dragAction", "_model._method_for_shapeC_dragAction()")
        .setProperty("releaseAction", "_model._method_for_shapeC_releaseAction()")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "BLUE")
        .getObject();
    // Open yellow line through (xp[i], yp[i]) with width stroke, visible while a model method
    // returns true.
    polygon = (ElementPolygon)addElement (new ControlPolygon2D(), "polygon")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("xData", "xp")
        .setProperty("yData", "yp")
        .setProperty("visible", "%_model._method_for_polygon_visible()%")
        .setProperty("closed", "false")
        .setProperty("lineColor", "YELLOW")
        .setProperty("lineWidth", "stroke")
        .getObject();
    // n red arrows starting at (x[i], y[i]) with components vx[i] and vy[i], scaled by vcst on
    // both axes, visible while showv is true.
    arrowSet = (Set)addElement (new ControlArrowSet2D(), "arrowSet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("numberOfElements", "n")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("sizeX", "vx")
        .setProperty("sizeY", "vy")
        .setProperty("scalex", "vcst")
        .setProperty("scaley", "vcst")
        .setProperty("visible", "showv")
        .setProperty("lineColor", "RED")
        .setProperty("fillColor", "RED")
        .getObject();
    // Segment starting at (xi, yi), with both extents from model methods. It shows only while done
    // is true, together with shape and segment2 at the same start point.
    segment = (ElementSegment)addElement (new ControlSegment2D(), "segment")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("x", "xi")
        .setProperty("y", "yi")
        .setProperty("sizeX", "%_model._method_for_segment_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_segment_sizeY()%")
        .setProperty("visible", "done")
        .getObject();
    // Image at (xe, ye), drawn at its file's own size (trueSize). enabledPosition takes done, so
    // the image can be dragged only while done is true. Dragging and releasing each call a model
    // method. The file path comes from translateString with a relative default.
    image = (ElementImage)addElement (new ControlImage2D(), "image")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("x", "xe")
        .setProperty("y", "ye")
        .setProperty("trueSize", "true")
        .setProperty("enabledPosition", "done")
        .setProperty("dragAction", "_model._method_for_image_dragAction()")
        .setProperty("releaseAction", "_model._method_for_image_releaseAction()")
        .setProperty("imageFile", _simulation.translateString("View.image.imageFile", "\"./_data/eye.gif\""))
        .getObject();
    // Yellow marker with a blue outline, psize pixels across, on the point (xi, yi) where both
    // segments start.
    shape = (ElementShape)addElement (new ControlShape2D(), "shape")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("x", "xi")
        .setProperty("y", "yi")
        .setProperty("sizeX", "psize")
        .setProperty("sizeY", "psize")
        .setProperty("pixelSize", "true")
        .setProperty("visible", "done")
        .setProperty("lineColor", "BLUE")
        .setProperty("fillColor", "YELLOW")
        .getObject();
    // Second segment from the same point as segment, with its own extents from model methods and
    // the same done visibility.
    segment2 = (ElementSegment)addElement (new ControlSegment2D(), "segment2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "drawingPanel")
        .setProperty("x", "xi")
        .setProperty("y", "yi")
        .setProperty("sizeX", "%_model._method_for_segment2_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_segment2_sizeY()%")
        .setProperty("visible", "done")
        .getObject();
    // Strip along the south side of the frame. The sliders go in panel2 at its center and the
    // buttons in panel3 at its east side.
    panel = (JPanel)addElement (new ControlPanel(), "panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "drawingFrame")
        .setProperty("layout", "border")
        .getObject();
    // HBOX lays the four sliders side by side in the order they are added.
    panel2 = (JPanel)addElement (new ControlPanel(), "panel2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "panel")
        .setProperty("layout", "HBOX")
        .getObject();
    // Writes ycr, limited to 0.05 through 0.90, with 91 ticks and closest set. Dragging and the
    // final action call two separate model methods. The default format prints the value followed
    // by R.
    slideryc = (JSliderDouble)addElement (new ControlSlider(), "slideryc")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel2")
        .setProperty("variable", "ycr")
        .setProperty("minimum", "0.05")
        .setProperty("maximum", "0.90")
        .setProperty("format", _simulation.translateString("View.slideryc.format", "\"yc=0.00 R\""))
        .setProperty("ticks", "91")
        .setProperty("closest", "true")
        .setProperty("dragaction", "_model._method_for_slideryc_dragaction()")
        .setProperty("action", "_model._method_for_slideryc_action()")
        .getObject();
    // Sets index1 between 1.1 and 2.5 and has no action of its own; the value reaches the model
    // only through its variable binding.
    slidern = (JSliderDouble)addElement (new ControlSlider(), "slidern")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel2")
        .setProperty("variable", "index1")
        .setProperty("minimum", "1.1")
        .setProperty("maximum", "2.5")
        .setProperty("format", _simulation.translateString("View.slidern.format", "\"index1=0.00\""))
        .getObject();
    // Same range and format pattern as slidern, writing index2.
    slidern2 = (JSliderDouble)addElement (new ControlSlider(), "slidern2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel2")
        .setProperty("variable", "index2")
        .setProperty("minimum", "1.1")
        .setProperty("maximum", "2.5")
        .setProperty("format", _simulation.translateString("View.slidern2.format", "\"index2=0.00\""))
        .getObject();
    // Both ends of the range and the enabled state come from model methods, so the allowed R2
    // values and whether the slider responds follow the model's state.
    sliderR2 = (JSliderDouble)addElement (new ControlSlider(), "sliderR2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel2")
        .setProperty("variable", "R2")
        .setProperty("minimum", "%_model._method_for_sliderR2_minimum()%")
        .setProperty("maximum", "%_model._method_for_sliderR2_maximum()%")
        .setProperty("format", _simulation.translateString("View.sliderR2.format", "\"R2=0.00\""))
        .setProperty("enabled", "%_model._method_for_sliderR2_enabled()%")
        .getObject();
    // East column of the south strip, holding buttonsPanel.
    panel3 = (JPanel)addElement (new ControlPanel(), "panel3")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "east")
        .setProperty("parent", "panel")
        .setProperty("layout", "VBOX")
        .getObject();
    // GRID:0,2,0,0 gives two columns and as many rows as needed, so the four controls added below
    // fill two rows.
    buttonsPanel = (JPanel)addElement (new ControlPanel(), "buttonsPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "east")
        .setProperty("parent", "panel3")
        .setProperty("layout", "GRID:0,2,0,0")
        .setProperty("borderType", "LOWERED_ETCHED")
        .getObject();
    // Bound to _isPaused, which propagateValues sends each time. The two images and the two
    // actions go with the two states, and each action calls its own model method.
    playPauseButton = (JButton)addElement (new ControlTwoStateButton(), "playPauseButton")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel")
        .setProperty("variable", "_isPaused")
        .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
        .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
        .setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()")
        .getObject();
    // enabled comes from a model method, so the init button can be disabled depending on the
    // model's state.
    buttoninit = (JButton)addElement (new ControlButton(), "buttoninit")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel")
        .setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""))
        .setProperty("enabled", "%_model._method_for_buttoninit_enabled()%")
        .setProperty("action", "_model._method_for_buttoninit_action()")
        .getObject();
    // The action calls a model method; the icon path comes from translateString.
    resetButton = (JButton)addElement (new ControlButton(), "resetButton")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel")
        .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("action", "_model._method_for_resetButton_action()")
        .getObject();
    // Toggles showtrace, which traceSet and shapeSet both use for visibility.
    checkBox = (JCheckBox)addElement (new ControlCheckBox(), "checkBox")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "buttonsPanel")
        .setProperty("variable", "showtrace")
        .setProperty("text", _simulation.translateString("View.checkBox.text", "\"trace\""))
        .getObject();
  }

  /**
   * Restores constant properties on the existing elements and does not touch properties bound to
   * variables or model methods. It then sets every flag true so propagateValues pushes all model
   * values again, and finally calls super.reset(). A constant that is changed at runtime but not
   * listed here keeps its changed value after reset.
   */
  @Override
  public void reset() {
    // Only title and visible are restored; size, layout and the exit settings are left as
    // createControl set them.
    getElement("drawingFrame")
        .setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
        .setProperty("visible", "true");
    // Restores the autoscale flags, square and background; the axis limits stay bound to xmin,
    // xmax, ymin and ymax.
    getElement("drawingPanel")
        .setProperty("autoscaleX", "false")
        .setProperty("autoscaleY", "false")
        .setProperty("square", "true")
        .setProperty("background", "200,220,208");
    getElement("shapeCircle2")
        .setProperty("fillColor", "GRAY");
    getElement("shapeCircle")
        .setProperty("fillColor", "LIGHTGRAY");
    getElement("traceSet")
        .setProperty("norepeat", "true")
        .setProperty("connected", "true")
        .setProperty("color", "0,0,255,64");
    getElement("shapeSet")
        .setProperty("pixelSize", "true")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "YELLOW");
    getElement("shapeC")
        .setProperty("pixelSize", "true")
        .setProperty("enabledPosition", "ENABLED_Y")
        .setProperty("lineColor", "YELLOW")
        .setProperty("fillColor", "BLUE");
    getElement("polygon")
        .setProperty("closed", "false")
        .setProperty("lineColor", "YELLOW");
    getElement("arrowSet")
        .setProperty("lineColor", "RED")
        .setProperty("fillColor", "RED");
    // Lookups with no setProperty call, here and for segment2, panel, panel2 and panel3, set
    // nothing.
    getElement("segment");
    getElement("image")
        .setProperty("trueSize", "true")
        .setProperty("imageFile", _simulation.translateString("View.image.imageFile", "\"./_data/eye.gif\""));
    getElement("shape")
        .setProperty("pixelSize", "true")
        .setProperty("lineColor", "BLUE")
        .setProperty("fillColor", "YELLOW");
    getElement("segment2");
    getElement("panel");
    getElement("panel2");
    // Restores the range, format and tick settings of this slider; ycr itself is not changed here.
    getElement("slideryc")
        .setProperty("minimum", "0.05")
        .setProperty("maximum", "0.90")
        .setProperty("format", _simulation.translateString("View.slideryc.format", "\"yc=0.00 R\""))
        .setProperty("ticks", "91")
        .setProperty("closest", "true");
    getElement("slidern")
        .setProperty("minimum", "1.1")
        .setProperty("maximum", "2.5")
        .setProperty("format", _simulation.translateString("View.slidern.format", "\"index1=0.00\""));
    getElement("slidern2")
        .setProperty("minimum", "1.1")
        .setProperty("maximum", "2.5")
        .setProperty("format", _simulation.translateString("View.slidern2.format", "\"index2=0.00\""));
    // Only the format is restored; the range and the enabled state come from model methods.
    getElement("sliderR2")
        .setProperty("format", _simulation.translateString("View.sliderR2.format", "\"R2=0.00\""));
    getElement("panel3");
    getElement("buttonsPanel")
        .setProperty("borderType", "LOWERED_ETCHED");
    getElement("playPauseButton")
        .setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("buttoninit")
        .setProperty("text", _simulation.translateString("View.buttoninit.text", "\"init\""));
    getElement("resetButton")
        .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
    getElement("checkBox")
        .setProperty("text", _simulation.translateString("View.checkBox.text", "\"trace\""));
    // Every flag goes back to true, undoing any earlier blockVariable call, before super.reset()
    // runs.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __pi2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __psize_canBeChanged__ = true;
    __psize2_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __D_canBeChanged__ = true;
    __index1_canBeChanged__ = true;
    __index2_canBeChanged__ = true;
    __index_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __R2_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __v1_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __state_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __c1_canBeChanged__ = true;
    __c2_canBeChanged__ = true;
    __v2_canBeChanged__ = true;
    __count_canBeChanged__ = true;
    __cr_canBeChanged__ = true;
    __cv_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __rc_canBeChanged__ = true;
    __rca_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __dcp_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __ycr_canBeChanged__ = true;
    __vcst_canBeChanged__ = true;
    __showv_canBeChanged__ = true;
    __xe_canBeChanged__ = true;
    __ye_canBeChanged__ = true;
    __ce_canBeChanged__ = true;
    __re_canBeChanged__ = true;
    __done_canBeChanged__ = true;
    __xi_canBeChanged__ = true;
    __yi_canBeChanged__ = true;
    __ci_canBeChanged__ = true;
    __ca_canBeChanged__ = true;
    __cb_canBeChanged__ = true;
    __m1_canBeChanged__ = true;
    __m2_canBeChanged__ = true;
    __b1_canBeChanged__ = true;
    __b2_canBeChanged__ = true;
    __id1_canBeChanged__ = true;
    __id2_canBeChanged__ = true;
    __i0_canBeChanged__ = true;
    __showtrace_canBeChanged__ = true;
    // Called last, after the element properties and the flags have been restored.
    super.reset();
  }

}
