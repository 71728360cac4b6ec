/*
 * Polls a remote method on the device once every PERIOD on its own daemon thread, and hands each
 * image, or null, to the Swing event thread for display. startup and shutdown are synchronized and
 * guarded by running, so a second startup does nothing. shutdown clears running and interrupts the
 * thread, which ends the loop during its sleep. Only verifySuspend changes suspended, so the owner
 * must call it whenever visibility changes; until then polling goes on as before. The flags and
 * quality are volatile because other threads set them while the worker reads them.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCameraBean;

import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Reads the images of a camera from the device that records it, about once a second, and shows
 * them in the slow video label; it pauses while the video is not shown and tells when no image can be read.
 */
class VideoDaemon implements Runnable {
    private static final long PERIOD = 1000;
    private static final String METHOD = "getCameraImage";

    private final SlowVideoEditor editor;
    private final int netDeviceId;
    private final short netDeviceType;
    /**
     * Sent as the second argument of each remote call; a change takes effect on the next poll.
     */
    private volatile int quality = 2;
    private volatile boolean running;
    private volatile boolean suspended;
    private Thread thread;

    VideoDaemon(SlowVideoEditor editor, int netDeviceId, short netDeviceType) {
        this.editor = editor;
        this.netDeviceId = netDeviceId;
        this.netDeviceType = netDeviceType;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Suspends the reading while the video panel is not shown.
     */
    public void verifySuspend() {
        // Reads the showing state of the component from access$900 at the moment of the call; the
        // loop does not check it again.
        suspended = !SlowVideoEditor.access$900(editor).isShowing();
    }

    public synchronized void startup() {
        if (running) {
            return;
        }
        running = true;
        SlowVideoEditor.access$202(editor, true);
        if (editor.getViewer() != null && SlowVideoEditor.access$300(editor) != null) {
            editor.getViewer().getTabsPane().addChangeListener(SlowVideoEditor.access$300(editor));
        }
        thread = new Thread(this, "slow video " + netDeviceId);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void shutdown() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public void run() {
        while (running) {
            if (!suspended) {
                readImage();
            }
            try {
                Thread.sleep(PERIOD);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void readImage() {
        ExtCameraBean camera = SlowVideoEditor.access$1000(editor);
        byte[] image = null;
        try {
            Object result = ServiceManager.instance().executeRemoteMethod(netDeviceId, netDeviceType, METHOD,
                new Serializable[] { Integer.valueOf(camera == null ? 0 : camera.getId()), Integer.valueOf(quality) });
            // A result that is not a byte array counts as no image.
            image = result instanceof byte[] ? (byte[]) result : null;
        } catch (Exception e) {
            SlowVideoEditor.access$700(editor).debug("no image from " + netDeviceId + ": " + e);
        }
        final ImageIcon icon = image == null ? null : new ImageIcon(image);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // running is checked again on the event thread, so an image that arrives after
                // shutdown is not shown.
                if (!running) {
                    return;
                }
                SlowVideoEditor.access$202(editor, false);
                // access$800 learns whether an image was read, and setIcon receives null when none
                // was, which clears the last frame.
                SlowVideoEditor.access$800(editor, icon != null);
                SlowVideoEditor.access$500(editor).setIcon(icon);
            }
        });
    }
}
