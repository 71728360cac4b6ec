/*
 * Declares bean type 33 and adds, in call order, a user config panel extended inline with a
 * documents property, then the user cards, authorizations and control-user panels, then
 * segregation when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.editors.varied.VisitorDocumentsEditor;
import axs.gui.bean.info.panels.AuthorizationsBeanPanel;
import axs.gui.bean.info.panels.ControlUserBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.UserCardsBeanPanel;
import axs.gui.bean.info.panels.UserConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class VisitorBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 33;
	}

	protected void addPanels() {
		addPanel(new UserConfigBeanPanel(this) {
			@Override
			protected void addProperties() throws IntrospectionException {
				// The base user properties come first; documents is appended last with
				// NOT_REQUIRED.
				super.addProperties();
				addProperty("documents", "Visitor.documents", VisitorDocumentsEditor.class, NOT_REQUIRED);
			}
		});
		addPanel(new UserCardsBeanPanel(this));
		addPanel(new AuthorizationsBeanPanel(this));
		addPanel(new ControlUserBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			// Passes the segregation panel flags false, true, true, unlike the true, false, true
			// that LdaGroupBeanInfo uses.
			addPanel(new SegregationBeanPanel(this, false, true, true));
		}
	}
}
