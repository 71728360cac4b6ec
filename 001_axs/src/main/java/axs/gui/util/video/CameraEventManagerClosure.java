/*
 * Window-enumeration callback that collects window titles into a caller-supplied list. For each
 * window it reads the ANSI title into a 512-byte buffer, trims it and adds it only if non-empty.
 * Returning true asks Windows to continue enumerating.
 */
package axs.gui.util.video;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.util.List;

class CameraEventManagerClosure
    implements CameraEventManager.User32.WNDENUMPROC
{
    final CameraEventManager.User32 user32;
    final List windowNames;
    final CameraEventManager manager;

    CameraEventManagerClosure(CameraEventManager eventManager, CameraEventManager.User32 user32, List windowNames)
    {
        manager = eventManager;
        this.user32 = user32;
        this.windowNames = windowNames;
    }

    @Override
	public boolean callback(Pointer hWnd, Pointer lParam)
    {
        byte windowText[] = new byte[512];
        user32.GetWindowTextA(hWnd, windowText, 512);
        // Native.toString stops at the first NUL byte, so only the title text the call wrote is
        // kept.
        String wText = Native.toString(windowText).trim();
        if(!wText.isEmpty())
            windowNames.add(wText);
        return true;
    }
}
