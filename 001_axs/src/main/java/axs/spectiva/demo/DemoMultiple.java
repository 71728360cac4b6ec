/*
 * Demo that opens a camera frame on a chosen screen: it picks the device, creates the frame with
 * that device's configuration, sizes it, centres it, then shows it.
 */
package axs.spectiva.demo;

import axs.spectiva.camera.display.CameraFrame;
import axs.spectiva.camera.utils.Utils;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

public class DemoMultiple {
  /**
   * Zero keeps the default screen, because getGraphicsDevice only looks at other devices for
   * values above zero.
   */
  private static byte SCREEN = 0;

  public static void main(String[] args) throws Exception {

    // Recupera lo schermo opportuno
    GraphicsDevice gd = getGraphicsDevice(SCREEN);
    
    // Finestra di visualizzazione
    CameraFrame frame = new CameraFrame(gd.getDefaultConfiguration(), System.getProperty("axs.spectiva.server", "192.168.0.198"), "demo_user", "PASSWORD_PLACEHOLDER", null, null, 1);
    // The size must be set before centring, because centerFrameOnScreen reads the frame's current
    // size.
    frame.setSize(640, 480);
    Utils.centerFrameOnScreen(frame, gd);
    frame.show();
  }

  /** 
   * Ritorna il graphics device 
   */
  private static GraphicsDevice getGraphicsDevice(int screen) {

    // Default Screen
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice gd = ge.getDefaultScreenDevice();

    // Screen da usare
    if (screen > 0) {
      GraphicsDevice gs[] = ge.getScreenDevices();
      // An index past the last device keeps the default, so screen 2 with two devices falls back.
      if (gs.length > screen)
        gd = gs[screen];
    }

    // Ritorna lo schermo scelto
    return gd;
  }
}
