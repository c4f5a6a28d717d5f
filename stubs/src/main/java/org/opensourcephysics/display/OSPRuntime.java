// Stand-in for the simulation/view library: the library's runtime flags.
package org.opensourcephysics.display;

/** Which of the library's tools a model loads; none of those tools is part of this stand-in. */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;
}
