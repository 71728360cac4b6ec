/*
 * Describes a configuration bean's sheet: the inherited name and description, then its tag, its
 * contents and its encrypted properties, of which only the encrypted properties may be left empty.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.configuration.ConfigurationContentsEditor;
import axs.gui.bean.editors.configuration.ConfigurationEncryptedPropertiesEditor;
import axs.gui.bean.editors.text.TagConfigurationEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a configuration bean: its tag, its contents and the values kept obfuscated (passwords).
 */
public class ConfigurationConfigBeanPanel extends ConfigBeanPanel {

	public ConfigurationConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// Runs first so the name and the description come ahead of the tag.
		super.addProperties();
		addProperty("tag", "Configuration.tag", TagConfigurationEditor.class);
		addProperty("contents", "Configuration.contents", ConfigurationContentsEditor.class);
		addProperty("encryptedProperties", "Configuration.encryptedProperties", ConfigurationEncryptedPropertiesEditor.class, NOT_REQUIRED);
	}
}
