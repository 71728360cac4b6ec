/*
 * Declares bean type 16 with the visibility config panel; getBeanClass returns VisibilityBean
 * directly rather than looking the class up from the bean type.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.VisibilityConfigBeanPanel;
import axs.wsm.beans.ProfileConstants;
import axs.wsm.beans.VisibilityBean;

public class VisibilityBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 16;
	}

	public Class getBeanClass() {
		return VisibilityBean.class;
	}

	protected void addPanels() {
		addPanel(new VisibilityConfigBeanPanel(this));
	}
}
