/*
 * JNA stdcall binding to user32 functions for enumerating top-level windows, reading a window's
 * ANSI title and getting a related window. INSTANCE loads the library once, when the interface is
 * first initialized.
 */
package axs.gui.util.video;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.win32.StdCallLibrary;

interface User32
    extends StdCallLibrary
{

	public static final CameraEventManager.User32 INSTANCE = (CameraEventManager.User32)Native.loadLibrary("user32", CameraEventManager.User32.class);

	public abstract boolean EnumWindows(WNDENUMPROC callback, Pointer data);

	/**
	 * Writes at most maxCount bytes including the terminating NUL and returns the copied length.
	 */
	public abstract int GetWindowTextA(Pointer hWnd, byte text[], int maxCount);

	public abstract Pointer GetWindow(Pointer hWnd, int command);

	interface WNDENUMPROC extends StdCallLibrary.StdCallCallback
	{

		public abstract boolean callback(Pointer hWnd, Pointer data);
	}

}
