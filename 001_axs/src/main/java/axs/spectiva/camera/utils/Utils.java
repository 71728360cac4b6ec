/*
 * Static helpers that format an object array as a bracketed string joined by a separator, and
 * place a Swing frame at the centre of a chosen screen device.
 */
package axs.spectiva.camera.utils;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class Utils {
 
  /**
   * Stampa gli elementi dell'array separati da virgola
   */
  public static String printArray(Object[] a) {
    return printArray(a, ",");
  }
  
  /**
   * Stampa gli elementi dell'array separati da sep
   */
  public static String printArray(Object[] a, String sep) {
    if (a == null)
      return "null";
    
    StringBuffer buffer = new StringBuffer("[");
    
    for (int i = 0; i < a.length; i++) {
      // A null element throws NullPointerException here, because toString is called on it
      // directly.
      buffer.append(a[i].toString());
      buffer.append(sep);
    }

    String s = buffer.toString();
    // The trailing separator is cut only when elements exist, so {a,b} with "," gives "[a,b" then
    // "[a,b]", while an empty array gives "[]".
    if (a.length > 0) {
      int l = buffer.length() - sep.length();
      s = s.substring(0, l > 0 ? l : 0);
    }
    s += "]";

    return s;
  }

  /**
   * Centra la finestra sullo schermo
   */
  public static void centerFrameOnScreen(JFrame frame, GraphicsDevice gd) {

    int sw = (int) gd.getDisplayMode().getWidth();
    int sh = (int) gd.getDisplayMode().getHeight();
    int fw = frame.getSize().width;
    int fh = frame.getSize().height;
    // For example, a 1920-wide display and a 640-wide frame give x = 960 - 320 = 640.
    int x = (sw / 2) - (fw / 2);
    int y = (sh / 2) - (fh / 2);
    // A frame larger than the display is pinned to the top-left corner instead of getting a
    // negative position.
    if (x < 0) {
      x = 0;
    }
    if (y < 0) {
      y = 0;
    }

    GraphicsConfiguration gc = gd.getDefaultConfiguration();
    java.awt.Rectangle bounds = gc.getBounds();
    // The device's bounds offset moves the centred position onto that screen within the
    // multi-screen desktop coordinates.
    int xoffs = bounds.x;
    int yoffs = bounds.y;
    frame.setLocation(x + xoffs, y + yoffs);
  }

}
