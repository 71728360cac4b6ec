package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.util.CryptoUtils;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.spectiva.camera.controls.VcrCamera;
import axs.spectiva.camera.display.CameraFrame;
import axs.spectiva.camera.utils.ByteStore;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtVcrSpectivaBean;

import com.google.common.base.Strings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Opens the live view of a camera of a video recorder in the recorder's viewer, {@link CameraFrame}, a program
 * started with the recorder's address, user and password and the camera encoded as it decodes them.
 */
public class CameraManager {

	public static void showCamera(int cameraId) {
		showCamera(cameraId, new ArrayList<String>());
	}

	/**
	 * Opens the camera unless one of the given windows, named by their titles, shows it already.
	 */
	public static void showCamera(int cameraId, List<String> openWindows) {
		try {
			ExtCameraBean camera = (ExtCameraBean) ServiceManager.instance().readBean(cameraId, (short) 76);
			ExtVcrSpectivaBean vcr = (ExtVcrSpectivaBean) ServiceManager.instance().readBean(camera.getParentId(), (short) 74);
			String title = GuiUtils.getName(camera);
			if (openWindows.contains(title)) {
				return;
			}
			ByteStore bs = new ByteStore(1000);
			bs.putString(vcr.getIpAddress(), 64);
			bs.putString(vcr.getUser(), 16);
			bs.putString(vcr.getPassword() == null ? "" : Strings.nullToEmpty(CryptoUtils.decrypt(vcr.getPassword())).trim(), 16);
			bs.putByte((byte) 1);
			bs.putByte((byte) camera.getAddress());
			bs.putByte(VcrCamera.TYPE_PRESET);
			bs.putByte((byte) 0);
			bs.putLong(0);
			bs.putString(title, 100);
			bs.putByte((byte) 0);
			bs.putByte(vcr.getCameraType());
			bs.putByte((byte) 1);
			bs.putByte((byte) 1);
			bs.pack();
			new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
					CameraFrame.class.getName(), Base64.getEncoder().encodeToString(bs.array())).inheritIO().start();
		} catch (IOException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorLoading(GuiManager.getFrame(), (short) 76, ex);
		}
	}
}
