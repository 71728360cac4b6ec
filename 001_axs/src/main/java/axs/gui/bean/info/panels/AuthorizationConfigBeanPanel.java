package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.SiteRequiredAuthComboEditor;
import axs.gui.bean.editors.varied.AuthorizationLevelEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an authorization: its site and, for each time model, the terminals and the action allowed.
 */
public class AuthorizationConfigBeanPanel extends ConfigBeanPanel {

	public AuthorizationConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("site", "site", SiteRequiredAuthComboEditor.class);
		addProperty("items", "Authorization.items", AuthorizationLevelEditor.class);
	}
}
