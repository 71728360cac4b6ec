/*
 * Supplies the client plugin metadata for analog cameras. It gives the parent type codes, a status
 * decorator icon picked from a CameraStatus, the base icon and the bean info class.
 */
package axs.gui.plugin.camera;

import axs.beans.IBitStatus;
import axs.beans.plugin.ClientPluginMetaData;
import axs.gui.bean.info.ExtCameraBeanInfo;
import axs.gui.image.AxsIcons;
import axs.gui.image.Decorator;
import axs.object.status.CameraStatus;

import javax.swing.ImageIcon;

public class AnalogCameraClientMetaData implements ClientPluginMetaData {


	
	@Override
	public short[] getParentsType() {
		return new short[]{74};
	}





	@Override
	public ImageIcon getDecorator(IBitStatus bitStatus) {
		// Callers must pass a CameraStatus; any other IBitStatus fails here with
		// ClassCastException.
		CameraStatus stat = (CameraStatus)bitStatus;
		if (stat.isDisabled())
			return Decorator.getDisabled();

		if (stat.isUnknown())
			return Decorator.getUnknown();

		if (stat.isNormal())
			return Decorator.getNormal();


		// A status that is neither disabled, unknown nor normal is shown with the unknown
		// decorator.
		return Decorator.getUnknown();
	}

	@Override
	public ImageIcon getBaseIcon() {
		return AxsIcons.analogCameraIcon;
	}

	@Override
	public Class getBeanInfoClass() {
		return ExtCameraBeanInfo.class;
	}

}
