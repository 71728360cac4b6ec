package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.VisibilityEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a visibility: name, description and the objects it lets see.
 */
public class VisibilityConfigBeanPanel extends ConfigBeanPanel {

	public VisibilityConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("visibility", "Visibility.visibility", VisibilityEditor.class);
	}
}
