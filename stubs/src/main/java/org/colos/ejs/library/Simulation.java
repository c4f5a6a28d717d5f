// Stand-in for the simulation/view library: runs a model and keeps its view up to date.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;
import java.util.Locale;

import javax.swing.Timer;

import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Holds a model and its view. While playing, a Swing timer advances the model stepsPerDisplay
 * steps per frame, at the set frames per second, and then updates the view.
 */
public abstract class Simulation {
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs;
  private boolean autoplay;
  private int stepsPerDisplay = 1;
  private Locale localeItem = Locale.getDefault();
  private final Timer timer = new Timer(100, event -> step());

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public Model getModel() {
    return model;
  }

  public void setModel(Model _model) {
    model = _model;
  }

  public View getView() {
    return view;
  }

  public void setView(View _view) {
    view = _view;
  }

  public void setCodebase(URL _codebase) {
    codebase = _codebase;
  }

  public void setUnderEjs(boolean _underEjs) {
    underEjs = _underEjs;
  }

  /** Whether reset() ends playing instead of paused. */
  public void setAutoplay(boolean _autoplay) {
    autoplay = _autoplay;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / Math.max(1, fps));
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = Math.max(1, steps);
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public void play() {
    timer.start();
    update();
  }

  public void pause() {
    timer.stop();
    update();
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) {
      model._stepModel();
    }
    update();
  }

  /** Variables back to their initial values, the initialisation run, the view reset, paused. */
  public void reset() {
    timer.stop();
    model._resetModel();
    model._initializeModel();
    view.reset();
    update();
    if (autoplay) {
      play();
    }
  }

  /** Runs the model's initialisation again from the current values. */
  public void initialize() {
    model._initializeModel();
    view.initialize();
    update();
  }

  public void update() {
    view.update();
  }

  public void updateAfterModelAction() {
    update();
  }

  /** No translations ship: every text is its default. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  public Locale getLocaleItem() {
    return localeItem;
  }

  public void setLocaleItem(Locale item, boolean remember) {
    localeItem = item;
    setViewLocale();
  }

  /** Sets the view's texts for the locale; a subclass sets its own, then calls this. */
  protected void setViewLocale() {
  }

  /** Opening the view in a separate window from an applet is not offered here. */
  public void initEmersion() {
  }
}
