// Stand-in for a browser's applet host: runs one applet in a window.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Does a page's part for the applet class named on the command line: gives it the current folder
 * as code base, calls init() and start(), shows it in a 550 by 550 window, and calls stop() and
 * destroy() when that window closes.
 */
@SuppressWarnings("removal")
public final class AppletHost {
  private AppletHost() {
  }

  public static void main(String[] args) throws Exception {
    show((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance());
  }

  /** Runs the applet in a new window and returns the window. */
  public static JFrame show(Applet applet) throws Exception {
    URL codeBase = new File(".").getCanonicalFile().toURI().toURL();
    JFrame window = new JFrame(applet.getClass().getSimpleName());
    applet.setStub(new AppletStub() {
      @Override
      public boolean isActive() {
        return window.isVisible();
      }

      @Override
      public URL getDocumentBase() {
        return codeBase;
      }

      @Override
      public URL getCodeBase() {
        return codeBase;
      }

      @Override
      public String getParameter(String name) {
        return null;
      }

      @Override
      public AppletContext getAppletContext() {
        return null;
      }

      @Override
      public void appletResize(int width, int height) {
      }
    });
    window.add(applet);
    window.setSize(550, 550);
    window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    SwingUtilities.invokeAndWait(() -> window.setVisible(true));
    return window;
  }
}
