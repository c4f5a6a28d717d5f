/*
 * Launches the simulation as an applet. Before any instance exists, a static block turns off four
 * optional tool loaders. In init, the applet registers resource search paths and builds the model,
 * either inside its parent frame or standalone. It then takes the simulation and view from that
 * model and starts the simulation. The reset, initialize and stop calls are passed on to the
 * model.
 */
package users.ntnu.fkh.optics_objectInGlassofWater_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class optics_objectInGlassofWaterApplet extends LauncherApplet {
  
  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  @Override
  public void init() {
    super.init();
    // Three search roots are added so resources under users/ntnu/fkh/ can be found on the applet
    // path, at the code base URL, and by the plain relative path.
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    ResourceLoader.addSearchPath(this.getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame, the model gets the window name "drawingFrame" and that frame; otherwise
    // both are passed as null.
    if (getParentFrame()!=null) { 
      _model = new optics_objectInGlassofWater("drawingFrame",getParentFrame(),getCodeBase(),this,null,true); // Launch Frame
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else { 
      _model = new optics_objectInGlassofWater(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // This runs after either branch, so _simulation has already been set from the model.
    _simulation.initEmersion();

  }
  
  @Override
  public void _reset() {
    ((optics_objectInGlassofWater) _model)._reset();
  }
  
  @Override
  public void _initialize() {
    ((optics_objectInGlassofWater) _model)._initialize();
  }
  
  /**
   * When the applet stops, the model's exit handler runs.
   */
  @Override
  public void stop() {
    ((optics_objectInGlassofWater) _model)._onExit();
  }
  
}
