package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.LdaGroupAuthorizationsEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an LDA group: name, description and, for each site, the authorizations it holds.
 */
public class LdaGroupConfigBeanPanel extends ConfigBeanPanel {

	public LdaGroupConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("authorizations", "LdaGroup.authorizations", LdaGroupAuthorizationsEditor.class, NOT_REQUIRED);
	}
}
