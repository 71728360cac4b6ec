/*
 * Opens a camera window on a server read from the axs.spectiva.server system property, with a
 * fixed fallback, then shows two VcrCamera views whose start times differ by exactly one hour.
 */
package axs.spectiva.demo;

import axs.spectiva.camera.controls.VcrCamera;
import axs.spectiva.camera.display.CameraFrame;

import java.util.Calendar;

import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

/**
 * Demo per la visualizzazione di telecamere
 * a partire da istanti diversi
 */
public class DemoTimeShift {

  public static void main(String[] args) throws Exception {
    String server = System.getProperty("axs.spectiva.server", "192.168.10.100");
    Logger log = Logger.getLogger("VcrSpectiva");

    log.info("Init demo...");

    // Apro qua veloce
    CameraFrame cf = new CameraFrame(server, "admin", "admin", null, log, 1);
    cf.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

    // Data e ora iniziale
    Calendar cal = Calendar.getInstance();
    // Month and milliseconds are not set, so they keep the current clock's values.
    cal.set(Calendar.YEAR, 2005);
    cal.set(Calendar.DAY_OF_MONTH, 11);
    cal.set(Calendar.HOUR_OF_DAY, 12);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);

    // 2 telecamere
    VcrCamera[] tc = new VcrCamera[2];
    tc[0] = new VcrCamera((short) 1, cal.getTimeInMillis());

    // incremento 1 ora
    cal.set(Calendar.HOUR_OF_DAY, 13);
    tc[1] = new VcrCamera((short) 9, cal.getTimeInMillis());
    cf.showCameras(tc, true, true);

    // Show emulazione
    cf.show();
  }
}
