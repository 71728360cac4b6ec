package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.video.IPCameraViewer;
import axs.wsm.beans.ExtCameraBean;

import java.rmi.RemoteException;

/**
 * Opens the live view of an IP camera.
 */
public class CameraManager {

	private static final int WIDTH = 640;
	private static final int HEIGHT = 480;

	public static void showCamera(int cameraId) {
		try {
			ExtCameraBean camera = (ExtCameraBean) ServiceManager.instance().readBean(cameraId, (short) 76);
			if (camera == null) {
				return;
			}
			new IPCameraViewer(camera, GuiUtils.getName(camera), WIDTH, HEIGHT).start();
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorLoading(GuiManager.getFrame(), (short) 76, ex);
		}
	}
}
