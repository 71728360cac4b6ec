/*
 * JNA binding to functions of the HikVision network SDK; JNA resolves each method by its name, and
 * NativeLong follows the platform width of a C long.
 */
package axs.gui.video.hikvision;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

public interface HikVisionNativeLibInterface extends Library {

	interface ExceptionCallBack extends Callback {
		void call(int type, NativeLong userId, NativeLong handle, Pointer user);
	}

	boolean NET_DVR_Init();

	boolean NET_DVR_Cleanup();

	int NET_DVR_GetLastError();

	boolean NET_DVR_SetExceptionCallBack_V30(int message, Pointer hWnd, ExceptionCallBack callBack, Pointer user);
}
