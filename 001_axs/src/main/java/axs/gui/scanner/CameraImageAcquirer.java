/*
 * Holds the camera configuration and the last acquired image. acquireImageUI first clears that
 * image, then throws an IOException: one saying no camera is configured when none is set,
 * otherwise one naming the configuration.
 */
package axs.gui.scanner;

import axs.wsm.beans.CameraConfiguration;

import java.awt.Image;
import java.io.IOException;

public class CameraImageAcquirer {

	private CameraConfiguration configuration;
	private Image lastAcquired;

	public void setConfiguration(CameraConfiguration configuration) {
		this.configuration = configuration;
	}

	public void acquireImageUI() throws IOException {
		lastAcquired = null;
		if (configuration == null) {
			throw new IOException("No camera configured");
		}
		throw new IOException("No camera found for " + configuration);
	}

	public Image getLastAcquired() {
		return lastAcquired;
	}
}
