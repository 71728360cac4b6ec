/*
 * Decodes camera frames delivered to createAndShow and paints each one onto a Swing component.
 * setCanvas must be called first, because it supplies the target component and the MediaTracker
 * that createAndShow uses to wait for each image to decode. The back buffer is created lazily from
 * the first decoded frame's size and, when volatile, is revalidated before every draw.
 */
package axs.gui.components.viewers;

import axs.mobotix.MobotixVideoService;
import axs.mobotix.util.ByteStore;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.VolatileImage;

import javax.swing.JComponent;

public class SwingMobotixViewer extends MobotixVideoService implements GenericImageViewer {
    private boolean useVolatile = true;
    private Image img;
    private Image backBuffer;
    private JComponent canvas;
    private MediaTracker tracker;
    private GraphicsConfiguration gc;
    /**
     * Tracker ID for the next frame; it grows by one per frame, so each image is waited on under
     * its own ID.
     */
    private int index;
    
    /**
     * Running sums of per-frame elapsed milliseconds and of used heap bytes sampled after each
     * frame.
     */
    private long totalElapsed;
    private long totalMem;

    public SwingMobotixViewer(String host, int port) {
        super(host, port);
    }

    protected void createAndShow(byte[] frame, int start, int end) {
        // Frames that arrive before setCanvas are dropped.
        if (canvas == null) return; 
        
        long t0 = System.currentTimeMillis();
        
        ByteStore bs = getPool().get(end);
        System.arraycopy(frame, start, bs.array(), 0, end);
        
        // The third argument is a length, so bytes start to start+end-1 are decoded.
        img = Toolkit.getDefaultToolkit().createImage(frame, start, end);
        
        tracker.addImage(img, index);
        try {
            // Blocks until this frame has been decoded; an interruption is ignored and drawing
            // goes ahead.
            tracker.waitForID(index);
        } catch (Exception ignored) {
        }
        tracker.removeImage(img, index);
        index++;

        createBackBuffer();

        // Still null when the image size was not yet known, so nothing is drawn.
        if (backBuffer == null) return; 

        do {
            resetRestoreVolatileImages();
            
            Graphics2D g2d = (Graphics2D) backBuffer.getGraphics();
            g2d.drawImage(img, 0, 0, canvas);
            g2d.dispose();

            Graphics2D g = (Graphics2D) canvas.getGraphics();
            g.drawImage(img, 0, 0, canvas);
            g.dispose();

        } while (useVolatile && ((VolatileImage)backBuffer).contentsLost());

        img.flush();        
        Toolkit.getDefaultToolkit().sync();
        getPool().put(bs);

        long elapsed = System.currentTimeMillis() - t0;
        totalElapsed += elapsed;

        long mem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        totalMem += mem;
    }

    private void createBackBuffer() {
        // Built only once, so it keeps the size of the first frame that reported its dimensions.
        if (backBuffer == null) {
            /*
             * Gets the GraphicsConfiguration of the device the component is using.
             */
            gc = canvas.getGraphicsConfiguration();
            if (useVolatile) {
                createVolatileImageBackBuffer();
            } else {
                createImageBackBuffer();
            }
        }
    }

    public void resetRestoreVolatileImages() {
        // The useVolatile test runs first, so the cast is only reached when the buffer is
        // volatile.
        if (useVolatile && (((VolatileImage)backBuffer).validate(gc) == VolatileImage.IMAGE_INCOMPATIBLE)) {
            createVolatileImageBackBuffer();
        }
    }

    private void createVolatileImageBackBuffer() {
        /*
         * Create our working image.
         */
        int imgW = img.getWidth(canvas);
        int imgH = img.getHeight(canvas);
        // Negative dimensions mean the image has not reported its size yet.
        if (imgW < 0 || imgH < 0) return;
        
        backBuffer = canvas.createVolatileImage(img.getWidth(canvas), img.getHeight(canvas));
    }

    private void createImageBackBuffer() {
        /*
         * Create our working image.
         */
        int imgW = img.getWidth(canvas);
        int imgH = img.getHeight(canvas);
        if (imgW < 0 || imgH < 0) return;
        
        backBuffer = canvas.createImage(imgW, imgH);
    }

    public void setCanvas(JComponent canvas) {
        this.canvas = canvas;
        tracker = new MediaTracker(canvas);
        index = 0;
    }
}
