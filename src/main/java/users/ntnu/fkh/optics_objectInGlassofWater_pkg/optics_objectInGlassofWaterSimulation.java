/*
 * Connects the model to its view and sets up playback and localized view text. The constructor's
 * order matters. It registers itself on the model and creates the view, storing it in the model,
 * before reset runs. It then applies frame rate and steps per display. setViewLocale fills
 * translated text, formats and images into named view elements, each with a built-in default,
 * before passing on to the parent.
 */
package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

class optics_objectInGlassofWaterSimulation extends Simulation {

  // --------------------------
  // Constructor
  // --------------------------

  public optics_objectInGlassofWaterSimulation (optics_objectInGlassofWater _model, String _name, Frame _frame, URL _codeBase, boolean _invokeLater) {
    videoUtil = new VideoUtilClass();
    // "true".equals handles a missing property without error. If reading the property throws, the
    // simulation is treated as not running under EJS.
    try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) {this.setUnderEjs(false);}
    setCodebase(_codeBase);
    setModel(_model);
    _model._simulation = this;
    // The same view object is stored in the model's _view and set here, so both share it.
    setView(_model._view = new optics_objectInGlassofWaterView(this,_name,_frame));
    // Only in applet mode is the drawingFrame window handed to the applet for capture.
    if (_model._isApplet()) { 
      _model._getApplet().captureWindow(_model,"drawingFrame");
    }
    // Display is refreshed at 19 frames per second.
    setFPS(19);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // _invokeLater decides whether autoplay is switched off before or after the first reset. In
    // both branches the simulation ends up not autoplaying.
    if (_invokeLater) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    // The current locale item is applied again now that the view exists.
    setLocaleItem(getLocaleItem(),false);
  }

  // --------------------------------------------
  // Override default methods 
  // --------------------------------------------
  
  @Override
  public List<String> getWindowsList() {
    // drawingFrame is the only window listed, and it is also returned as the main window.
    List<String> windows = new ArrayList<String>();
    windows.add("drawingFrame");
    return windows;
  }
  
  @Override
  public String getMainWindow() {
    return "drawingFrame";
  }
  
  @Override
  protected void setViewLocale() {
    // The first argument to translateString is the lookup key and the second is the default.
    // Defaults for text values keep their own quote marks, for example "\"550,550\"" for the frame
    // size.
    getView().getElement("drawingFrame").
      setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).
      setProperty("size",translateString("View.drawingFrame.size","\"550,550\""));
  getView().getElement("drawingPanel");
  getView().getElement("shapeCircle2");
  getView().getElement("shapeCircle");
  getView().getElement("traceSet");
  getView().getElement("shapeSet");
  getView().getElement("shapeC");
  getView().getElement("polygon");
  getView().getElement("arrowSet");
  getView().getElement("segment");
  getView().getElement("image").
      setProperty("imageFile",translateString("View.image.imageFile","\"./_data/eye.gif\""));
  getView().getElement("shape");
  getView().getElement("segment2");
  getView().getElement("panel");
  getView().getElement("panel2");
  // Slider formats use a 0.00 pattern, so a value such as 0.5 is shown as "yc=0.50 R".
  getView().getElement("slideryc").
      setProperty("format",translateString("View.slideryc.format","\"yc=0.00 R\""));
  getView().getElement("slidern").
      setProperty("format",translateString("View.slidern.format","\"index1=0.00\""));
  getView().getElement("slidern2").
      setProperty("format",translateString("View.slidern2.format","\"index2=0.00\""));
  getView().getElement("sliderR2").
      setProperty("format",translateString("View.sliderR2.format","\"R2=0.00\""));
  getView().getElement("panel3");
  getView().getElement("buttonsPanel");
  // Image properties take resource paths without inner quotes, unlike the text defaults.
  getView().getElement("playPauseButton").
      setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).
      setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
  getView().getElement("buttoninit").
      setProperty("text",translateString("View.buttoninit.text","\"init\""));
  getView().getElement("resetButton").
      setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
  getView().getElement("checkBox").
      setProperty("text",translateString("View.checkBox.text","\"trace\""));
    // The parent's locale handling runs after every element property here has been set.
    super.setViewLocale();
  }
}
