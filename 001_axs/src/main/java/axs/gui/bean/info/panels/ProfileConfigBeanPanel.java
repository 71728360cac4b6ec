/*
 * Describes a profile tab: the inherited rows, then a limited-policy combo and the rights editor,
 * both required and shareable.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.LimitedPolicyComboEditor;
import axs.gui.bean.editors.varied.ProfileRightsEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a profile: name, description and the rights it grants.
 */
public class ProfileConfigBeanPanel extends ConfigBeanPanel {

	public ProfileConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		// Added after super so that the policy and rights rows follow the inherited ones.
		addProperty("limitedPolicy", "Profile.limitedPolicy", LimitedPolicyComboEditor.class);
		addProperty("rights", "Profile.rights", ProfileRightsEditor.class);
	}
}
