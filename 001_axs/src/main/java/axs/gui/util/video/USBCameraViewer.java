package axs.gui.util.video;

import axs.wsm.beans.ExtFMCBean;

import java.awt.Dimension;

/**
 * The live view of the USB camera of a field manager, whose web server gives its frames.
 */
public class USBCameraViewer {

	private static final Dimension SIZE = new Dimension(640, 480);

	private final ExtFMCBean fieldManager;
	private final String title;

	public USBCameraViewer(ExtFMCBean fieldManager, String title) {
		this.fieldManager = fieldManager;
		this.title = title;
	}

	public void start() {
		int port = fieldManager.getWebServerConfig() == null ? 80 : fieldManager.getWebServerConfig().getPort();
		IPCameraViewer.show(title, fieldManager.getIpAddress(), port, SIZE);
	}
}
