// Stand-in for the simulation/view library: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JFrame. Closing it runs its onExit action, then ends the program when exit is true and the
 * model does not run in an applet.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible;
  private boolean exit;
  private boolean captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        act("onExit");
        if (exit && !control.getSimulation().getModel()._isApplet()) {
          System.exit(0);
        }
        frame.dispose();
      }
    });
  }

  @Override
  public Object getObject() {
    return frame;
  }

  @Override
  protected Container getContainer() {
    return frame.getContentPane();
  }

  /** Hands the window's content over, to an applet; the window stays hidden from then on. */
  public Container capture() {
    captured = true;
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    frame.dispose();
    return content;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "title":
        frame.setTitle(value.toString());
        break;
      case "size":
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "layout":
        frame.getContentPane().setLayout(toLayout(frame.getContentPane(), value.toString()));
        break;
      case "background":
        frame.getContentPane().setBackground(toColor(value));
        break;
      case "visible":
        visible = toBoolean(value);
        break;
      case "exit":
        exit = toBoolean(value);
        break;
      default: // waitForReset: the window shows once its properties are set, reset or not
        return;
    }
    boolean show = visible && !captured && !control.isReplaced(name);
    if (frame.isVisible() != show) {
      frame.setVisible(show);
    }
  }
}
