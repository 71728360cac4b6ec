/*
 * Exception callback handed to a native video library. It only logs the event type in hexadecimal
 * and the user id, ignoring the handle and user pointer.
 */
package axs.gui.video.hikvision;

import axs.gui.util.GuiLogger;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

class HikVisionVcrClosure
		implements HikVisionNativeLibInterface.ExceptionCallBack 
{
	final HikVisionVcr vcr;

	HikVisionVcrClosure(HikVisionVcr owner)  {
		vcr = owner;
	}

	@Override
	public void call(int type, NativeLong userId,
			NativeLong handle, Pointer user) {
		GuiLogger.error(getClass(), "Exception callback "
				+ Integer.toHexString(type) + " " +userId);
	}
}
