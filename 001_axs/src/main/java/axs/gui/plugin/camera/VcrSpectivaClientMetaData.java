/*
 * Supplies the client plugin metadata for Spectiva VCRs. It gives the parent type codes, a status
 * decorator icon picked from a VcrSpectivaStatus, the base icon and the bean info class.
 */
package axs.gui.plugin.camera;

import axs.beans.IBitStatus;
import axs.beans.plugin.ClientPluginMetaData;
import axs.gui.bean.info.ExtVcrSpectivaBeanInfo;
import axs.gui.image.AxsIcons;
import axs.gui.image.Decorator;
import axs.object.status.VcrSpectivaStatus;

import javax.swing.ImageIcon;

public class VcrSpectivaClientMetaData implements ClientPluginMetaData {


	
	@Override
	public short[] getParentsType() {
		return new short[]{3};
	}




	@Override
	public ImageIcon getDecorator(IBitStatus bitStatus) {
		VcrSpectivaStatus stat = (VcrSpectivaStatus)bitStatus;
		// Checks run in priority order. A disabled status shows as disabled even if it is also
		// flagged unknown or failing, and a communication failure wins over normal.
		if (stat.isDisabled())
			return Decorator.getDisabled();

		if (stat.isUnknown())
			return Decorator.getUnknown();

		if (stat.isCommunicationFailure())
			return Decorator.getCommunicationFailure();

		if (stat.isNormal())
			return Decorator.getNormal();


		// A status matching none of the checks above falls back to the unknown decorator.
		return Decorator.getUnknown();
	}

	@Override
	public ImageIcon getBaseIcon() {
		return AxsIcons.vcrSpectivaIcon;
	}


	@Override
	public Class getBeanInfoClass() {
		return ExtVcrSpectivaBeanInfo.class;
	}

}
