// Stand-in for the simulation/view library: a set of traces.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * One trace an element: each call of addPoints adds the point (x[i], y[i]) to trace i. A trace
 * keeps at most maxPoints points, the newest; with noRepeat a point equal to the last one is not
 * added; connected draws lines between the points, otherwise dots.
 */
public class TraceSet extends Element {
  private final List<List<double[]>> traces = new ArrayList<>();
  private int maxPoints;
  private boolean noRepeat;
  private boolean connected = true;

  public void setNumberOfElements(int number) {
    while (traces.size() < number) {
      traces.add(new ArrayList<>());
    }
    while (traces.size() > number) {
      traces.remove(traces.size() - 1);
    }
  }

  public void setMaximumPoints(int value) {
    maxPoints = value;
  }

  public void setNoRepeat(boolean value) {
    noRepeat = value;
  }

  public void setConnected(boolean value) {
    connected = value;
  }

  public void addPoints(double[] xs, double[] ys) {
    for (int i = 0; i < traces.size() && i < xs.length && i < ys.length; i++) {
      List<double[]> trace = traces.get(i);
      double[] last = trace.isEmpty() ? null : trace.get(trace.size() - 1);
      if (noRepeat && last != null && last[0] == xs[i] && last[1] == ys[i]) {
        continue;
      }
      trace.add(new double[] { xs[i], ys[i] });
      if (maxPoints > 0 && trace.size() > maxPoints) {
        trace.remove(0);
      }
    }
  }

  public void clear() {
    for (List<double[]> trace : traces) {
      trace.clear();
    }
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setStroke(new BasicStroke(lineWidth));
    g.setColor(lineColor);
    for (List<double[]> trace : traces) {
      Path2D path = new Path2D.Double();
      for (int i = 0; i < trace.size(); i++) {
        int px = panel.xToPixel(trace.get(i)[0]);
        int py = panel.yToPixel(trace.get(i)[1]);
        if (i == 0 || !connected) {
          path.moveTo(px, py);
        }
        path.lineTo(px, py);
      }
      g.draw(path);
    }
  }
}
