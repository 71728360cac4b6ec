/*
 * Builds the settings map for the Milestone viewer for one camera: its id and name as strings and,
 * when the bean is an ExtAxsBean, its parent id as vcrId. The map is empty if the bean is not
 * found or the remote read fails.
 */
package axs.gui.video.milestone;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class MilestoneConfigUtils {

	private static final short CAMERA_CONTROLLABLE_TYPE = 178;

	public static Map getConfigurationsControllable(int cameraId) {
		HashMap configuration = new HashMap();
		try {
			ExtCoreBean camera = ServiceManager.instance().readBean(cameraId, CAMERA_CONTROLLABLE_TYPE);
			if (camera != null) {
				configuration.put("cameraId", String.valueOf(camera.getId()));
				configuration.put("cameraName", camera.getName());
				if (camera instanceof ExtAxsBean) {
					configuration.put("vcrId", String.valueOf(((ExtAxsBean) camera).getParentId()));
				}
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return configuration;
	}
}
