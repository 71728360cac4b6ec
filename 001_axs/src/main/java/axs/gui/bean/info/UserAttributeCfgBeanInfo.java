/*
 * Declares bean type 42 with one config panel built inline from ConfigBeanPanel, which adds a user
 * type combo and an attributes editor after the base properties.
 */
package axs.gui.bean.info;

import axs.gui.bean.editors.button.OrgStructureCfgEditor;
import axs.gui.bean.editors.combo.StructureUserTypeComboEditor;
import axs.gui.bean.info.panels.ConfigBeanPanel;

import java.beans.IntrospectionException;

public class UserAttributeCfgBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 42;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this) {
			@Override
			protected void addProperties() throws IntrospectionException {
				super.addProperties();
				// userType is added without NOT_REQUIRED, while attributes passes NOT_REQUIRED.
				addProperty("userType", "Structure.userType", StructureUserTypeComboEditor.class);
				addProperty("attributes", "Structure.attributes", OrgStructureCfgEditor.class, NOT_REQUIRED);
			}
		});
	}
}
