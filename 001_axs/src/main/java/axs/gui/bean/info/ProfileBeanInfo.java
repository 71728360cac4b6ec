/*
 * Declares bean type 15 with a single profile config panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ProfileConfigBeanPanel;
import axs.wsm.beans.ProfileBean;
import axs.wsm.beans.ProfileConstants;

public class ProfileBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 15;
	}

	/**
	 * Returns ProfileBean directly, bypassing the BeanMetaData.extBeanClass lookup by bean type.
	 */
	public Class getBeanClass() {
		return ProfileBean.class;
	}

	protected void addPanels() {
		addPanel(new ProfileConfigBeanPanel(this));
	}
}
