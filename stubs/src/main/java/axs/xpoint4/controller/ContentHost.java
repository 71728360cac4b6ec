// Stand-in for axs.xpoint4.controller.ContentHost, the window that hosts the display of a touch terminal.
package axs.xpoint4.controller;

import axs.xpoint.common.control.XpointController;
import axs.xpoint4.resources.DisplayMetrics;

import java.awt.Container;

import javax.swing.JFrame;

public abstract class ContentHost {

	private final XpointController controller;

	protected ContentHost(XpointController controller) {
		this.controller = controller;
	}

	public XpointController getController() {
		return controller;
	}

	protected abstract DisplayMetrics newMetrics();

	protected abstract JFrame getFrame(Container contentPane);

	protected abstract void hideFrame(JFrame frame);
}
