/*
 * Describes the bean with type code 39 for the property GUI. addPanels adds the authorization
 * configuration panel first, then a segregation panel only when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.AuthorizationConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class AuthorizationBeanInfo extends ObjectBeanInfo implements ProfileConstants {
	public short getBeanType() {
		return 39;
	}

	/**
	 * @inheritDoc
	 */
	protected void addPanels() {
		addPanel( new AuthorizationConfigBeanPanel( this ));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel( this, true, false, true )); // pannello per gestione segregazione
		}
	}
}
