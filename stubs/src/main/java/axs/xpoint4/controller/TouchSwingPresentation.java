// Stand-in for axs.xpoint4.controller.TouchSwingPresentation, the Swing display of a touch terminal; without the terminal software it shows a blank display of the terminal's size.
package axs.xpoint4.controller;

import axs.xpoint.common.control.XpointController;
import axs.xpoint.common.control.XpointPresentation;
import axs.xpoint4.resources.DisplayMetrics;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class TouchSwingPresentation implements XpointPresentation {

	private final XpointController controller;
	private final ContentHost host;
	private final StateDirection direction = new StateDirection();
	private JPanel display;
	private JFrame frame;

	public TouchSwingPresentation(XpointController controller, ContentHost host) {
		this.controller = controller;
		this.host = host;
	}


	public void startup() {
		DisplayMetrics metrics = host.newMetrics();
		display = new JPanel();
		display.setBackground(Color.BLACK);
		display.setPreferredSize(metrics.getPixelSize());
		frame = host.getFrame(display);
	}

	public void shutdown() {
		if (frame != null)
			host.hideFrame(frame);
		frame = null;
		display = null;
	}

	public void refresh() {
		if (display != null)
			display.repaint();
	}

	public void imageChanged(int imageId) {
		refresh();
	}

	public Direction direction() {
		return direction;
	}

	private static final class StateDirection implements Direction {

		private String state = "readerNotAvailable";

		public void setReaderNotAvailable() {
			state = "readerNotAvailable";
		}

		public void setEntryOnly() {
			state = "entryOnly";
		}

		public void setExitOnly() {
			state = "exitOnly";
		}

		public void setEntryLeftExitRight() {
			state = "entryLeftExitRight";
		}

		public void setExitLeftEntryRight() {
			state = "exitLeftEntryRight";
		}

		@Override
		public String toString() {
			return state;
		}
	}
}
