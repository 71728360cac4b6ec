// Stand-in for axs.xpoint.lib.awt.PIM, the image loader of the terminal software.
package axs.xpoint.lib.awt;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class PIM {

	private static final Component TRACKER_COMPONENT = new Component() {
		private static final long serialVersionUID = 1L;
	};

	public static Image getImage(byte[] data, boolean waitForLoading) {
		Image image = Toolkit.getDefaultToolkit().createImage(data);
		if (waitForLoading) {
			MediaTracker tracker = new MediaTracker(TRACKER_COMPONENT);
			tracker.addImage(image, 0);
			try {
				tracker.waitForID(0);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return image;
	}
}
