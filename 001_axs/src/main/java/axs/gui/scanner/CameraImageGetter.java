/*
 * Keeps a Receiver for workDone and workFailed results. Each getImage call starts a new
 * CameraImageGetterClosure built from this getter and the configuration, and _access$100 hands out
 * the receiver.
 */
package axs.gui.scanner;

import axs.wsm.beans.CameraConfiguration;

public class CameraImageGetter {

	public interface Receiver {

		void workDone(CameraImageAcquirer acquirer);

		void workFailed();
	}

	private final Receiver receiver;

	public CameraImageGetter(Receiver receiver) {
		this.receiver = receiver;
	}

	public void getImage(CameraConfiguration configuration) {
		new CameraImageGetterClosure(this, configuration).start();
	}

	static Receiver _access$100(CameraImageGetter getter) {
		return getter.receiver;
	}
}
