/*
 * Demo that connects a camera frame to the server named by the axs.spectiva.server system
 * property, with a fallback address, and shows a single camera in it.
 */
package axs.spectiva.demo;

import axs.spectiva.camera.controls.SpectivaJPanel;
import axs.spectiva.camera.controls.VcrCamera;
import axs.spectiva.camera.display.CameraFrame;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

/**
 * Altra demo 
 */
public class Demo3 {
  public static final String LOG_CLASS = "axs.spectiva";

  SpectivaJPanel sjp;
  JFrame f;
  JLabel status = new JLabel("Inizializzo...");

  public static void main(String[] args) throws Exception {
    // Passing -Daxs.spectiva.server on the command line overrides the default address.
    String server = System.getProperty("axs.spectiva.server", "192.168.10.100");

    // The logger is handed to CameraFrame, so its output goes to the same category.
    Logger _log = Logger.getLogger(LOG_CLASS);
    _log.info("Inizializzazione Demo3...");

    // Apro centrale Spectiva 
    CameraFrame cf = new CameraFrame(server, "admin", "admin", null, _log, 1);

    // Risorse da visualizzare
    VcrCamera[] cameras = new VcrCamera[1];

    VcrCamera camera = new VcrCamera((short) 5, (byte) 0, 2);
    cameras[0] = camera;

    // Visualizza
    cf.showCameras(cameras, true, true);
    cf.show();
    cf.toFront();
  }
}
