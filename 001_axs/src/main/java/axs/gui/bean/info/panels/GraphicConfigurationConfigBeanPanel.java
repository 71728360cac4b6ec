package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.XpointTypologyComboEditor;
import axs.gui.bean.editors.composite.GraphicSettingsEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a graphic configuration of the Xpoint terminals: the typology of the terminals it is made for
 * and its graphic settings (those of a classic or of a touch terminal).
 */
public class GraphicConfigurationConfigBeanPanel extends ConfigBeanPanel {

	public GraphicConfigurationConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("typology", "GraphicConfiguration.typology", XpointTypologyComboEditor.class);
		addProperty("graphicSettings", "GraphicConfiguration.graphicSettings", GraphicSettingsEditor.class, NOT_REQUIRED);
	}
}
