/*
 * ContentHost that shows xpoint content inside a JFrame it is given, for previews. Metrics come
 * from the DisplaySize's settings and pixel size. getFrame adds the content pane to the frame's
 * center and hideFrame clears it, each followed by a revalidate and repaint. factory builds one
 * host per controller, all sharing the same frame and size.
 */
package axs.gui.xpoint.touch;

import axs.xpoint.common.control.XpointController;
import axs.xpoint.common.control.XpointSettings;
import axs.xpoint4.controller.ContentHost;
import axs.xpoint4.resources.DisplayMetrics;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFrame;

final class PreviewHost extends ContentHost { 
	
    private final DisplaySize size;
    private final JFrame frame;
    
    public PreviewHost(XpointController controller, JFrame frame, DisplaySize size) {
	    super(controller);
	    this.size = Preconditions.checkNotNull(size);
	    this.frame = Preconditions.checkNotNull(frame);
    }

	@Override protected DisplayMetrics newMetrics() {
		XpointSettings settings = size.getSettings();
		double widthMm = settings.getMmDisplayWidth();
		double heightMm = settings.getMmDisplayHeight();
		// Same rule as DisplaySizeClosure: only a rotation of exactly 270 gives vertical metrics.
		boolean vertical = settings.getDisplayRotation() == 270;
		
	    return DisplayMetrics.createMetrics(size.getPixelSize(), widthMm, heightMm, vertical);
    }

	@Override protected JFrame getFrame(Container contentPane) {
		// The same frame is reused on each call, so the content is added into it and that frame is
		// returned.
		frame.getContentPane().add(contentPane, BorderLayout.CENTER);
		revalidateAndRepaint();
		
	    return frame;
    }

	@Override protected void hideFrame(JFrame frame) {
		// Any frame other than the one passed to the constructor throws IllegalArgumentException.
		Preconditions.checkArgument(this.frame == frame);
		// Removes everything in the content pane, leaving the frame empty for the next getFrame
		// call.
		this.frame.getContentPane().removeAll();
		revalidateAndRepaint();
    }

	private void revalidateAndRepaint() {
	    // The pane is revalidated only when it is a JComponent; the repaint below runs either way.
	    if (frame.getContentPane() instanceof JComponent) {
	    	((JComponent) frame.getContentPane()).revalidate();
	    }
	    frame.repaint();
    }
    
    public static Function<XpointController, ContentHost> factory(final JFrame frame, final DisplaySize displaySize) {
    	return new Function<XpointController, ContentHost>() {
			@Override public ContentHost apply(XpointController input) {
	    		return new PreviewHost(input, frame, displaySize);
	        }
    	};
    }
}
