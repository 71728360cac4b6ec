/*
 * Loads the HikVision SDK, initializes it and registers an exception callback, reporting success
 * of init as a boolean. cleanup releases the SDK and does nothing when the SDK was never loaded or
 * was already cleaned up.
 */
package axs.gui.video.hikvision;

import axs.gui.util.GuiLogger;

import com.sun.jna.Native;

public class HikVisionVcr {

	private static final String SDK_LIBRARY = "hcnetsdk";

	/**
	 * Held in a field so the callback object stays reachable, because a JNA callback that has been
	 * garbage collected can no longer be invoked from native code.
	 */
	private final HikVisionNativeLibInterface.ExceptionCallBack exceptionCallBack = new HikVisionVcrClosure(this);
	private HikVisionNativeLibInterface sdk;

	public boolean init() {
		try {
			sdk = (HikVisionNativeLibInterface) Native.load(SDK_LIBRARY, HikVisionNativeLibInterface.class);
		} catch (UnsatisfiedLinkError e) {
			GuiLogger.error(getClass(), "HikVision SDK not available: " + e.getMessage());
			return false;
		}
		if (!sdk.NET_DVR_Init()) {
			GuiLogger.error(getClass(), "NET_DVR_Init failed: " + sdk.NET_DVR_GetLastError());
			return false;
		}
		sdk.NET_DVR_SetExceptionCallBack_V30(0, null, exceptionCallBack, null);
		return true;
	}

	public void cleanup() {
		if (sdk != null) {
			sdk.NET_DVR_Cleanup();
			// Clearing the reference makes a second cleanup a no-op.
			sdk = null;
		}
	}
}
