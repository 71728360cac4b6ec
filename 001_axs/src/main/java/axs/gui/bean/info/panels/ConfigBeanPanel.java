package axs.gui.bean.info.panels;

import axs.gui.bean.editors.text.DescriptionTextEditor;
import axs.gui.bean.editors.text.NameTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration panel: the name and the description of the object, to which
 * subclasses add the properties of their object type.
 */
public class ConfigBeanPanel extends PanelBeanInfo {

	public ConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		addProperty("name", "name", NameTextEditor.class);
		addProperty("description", "description", DescriptionTextEditor.class, NOT_REQUIRED);
	}

	@Override
	public String getPanelName() {
		return "configurationPanel";
	}
}
