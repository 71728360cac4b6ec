package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.SiteTypeComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a site: name, description, whether it is enabled and its type.
 */
public class SiteConfigBeanPanel extends ConfigBeanPanel {

	public SiteConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addCheckBox("enabled", "enabled");
		addProperty("siteType", "Site.siteType", SiteTypeComboEditor.class);
	}
}
