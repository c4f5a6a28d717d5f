// Stand-in for the simulation/view library: finds resources such as images.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Finds a resource by its name alone or after each search path: on the class path, as a file on
 * disk, or at a URL.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  /** A folder on the class path, such as "/users/name/". */
  public static void addAppletSearchPath(String path) {
    searchPaths.add(path);
  }

  /** A folder on disk, on the class path, or a URL. */
  public static void addSearchPath(String path) {
    searchPaths.add(path);
  }

  public static URL getResource(String name) {
    List<String> candidates = new ArrayList<>();
    candidates.add(name);
    for (String path : searchPaths) {
      candidates.add(path + name);
    }
    for (String candidate : candidates) {
      String plain = candidate.replace("/./", "/").replaceFirst("^\\./", "");
      URL url = ResourceLoader.class.getResource(plain.startsWith("/") ? plain : "/" + plain);
      try {
        if (url == null && new File(plain).isFile()) {
          url = new File(plain).toURI().toURL();
        }
        if (url == null && plain.contains(":/")) {
          URL remote = new URL(plain);
          try (InputStream in = remote.openStream()) {
            url = remote;
          }
        }
      } catch (IOException exc) {
        url = null;
      }
      if (url != null) {
        return url;
      }
    }
    return null;
  }

  /** The image of that name, or null where it is not found. */
  public static ImageIcon getIcon(String name) {
    URL url = getResource(name);
    return url == null ? null : new ImageIcon(url);
  }
}
