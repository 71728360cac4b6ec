package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.KeywatcherKeyAccessComboEditor;
import axs.gui.bean.editors.text.DescriptionTextEditor;
import axs.gui.bean.editors.text.KeywatcherKeyExtraNameEditor;
import axs.gui.bean.editors.text.KeywatcherKeyNameEditor;
import axs.gui.bean.editors.text.KeywatcherSecureKeyEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a key of a key cabinet: its names on the cabinet, who may take it and its secure return.
 */
public class KeywatcherKeyConfigBeanPanel extends PanelBeanInfo {

	public KeywatcherKeyConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		addProperty("name", "name", KeywatcherKeyNameEditor.class);
		// NOT_REQUIRED (4) turns off required in the descriptor, so the description may be left
		// empty, while shareable stays on.
		addProperty("description", "description", DescriptionTextEditor.class, NOT_REQUIRED);
		addProperty("extraName", "KeywatcherKey.extraName", KeywatcherKeyExtraNameEditor.class, NOT_REQUIRED);
		addProperty("access", "KeywatcherKey.access", KeywatcherKeyAccessComboEditor.class);
		addProperty("secureReturn", "KeywatcherKey.secureReturn", KeywatcherSecureKeyEditor.class);
	}

	@Override
	public String getPanelName() {
		// Shares the name "configurationPanel" with the other config panels, so its title uses the
		// resource key "panel.configurationPanel" and its visibility the right
		// "panel.configurationPanel.view" for this bean type.
		return "configurationPanel";
	}
}
