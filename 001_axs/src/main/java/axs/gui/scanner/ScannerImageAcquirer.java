/*
 * Both acquire methods clear lastAcquired and then try to load the TWAINDSM native library through
 * JNA. acquireImage first rejects a scan area that is zero or negative in either direction, so 0
 * by 150 mm fails at once. When the library cannot be linked, the thrown noTwainSourceAvail
 * carries the link error as its cause; when it loads, the same exception is thrown without a
 * cause. The source named is the configuration's TWAIN source.
 */
package axs.gui.scanner;

import axs.wsm.beans.ScannerConfiguration;

import com.sun.jna.NativeLibrary;

import java.awt.Image;

public class ScannerImageAcquirer {

	private static final String TWAIN_LIBRARY = "TWAINDSM";

	private ScannerConfiguration configuration;
	private Image lastAcquired;

	public void setConfiguration(ScannerConfiguration configuration) {
		this.configuration = configuration;
	}

	public void acquireImage(double widthMillimeters, double heightMillimeters) throws ScannerException {
		if (widthMillimeters <= 0 || heightMillimeters <= 0) {
			throw new ScannerException("Invalid scan area " + widthMillimeters + "x" + heightMillimeters + " mm");
		}
		acquire();
	}

	public void acquireImageUI() throws ScannerException {
		acquire();
	}

	private void acquire() throws ScannerException {
		lastAcquired = null;
		String source = configuration == null ? "" : configuration.getTwainSource();
		try {
			NativeLibrary.getInstance(TWAIN_LIBRARY);
		} catch (UnsatisfiedLinkError e) {
			throw ScannerException.noTwainSourceAvail(source, e);
		}
		throw ScannerException.noTwainSourceAvail(source, null);
	}

	public Image getLastAcquired() {
		return lastAcquired;
	}
}
