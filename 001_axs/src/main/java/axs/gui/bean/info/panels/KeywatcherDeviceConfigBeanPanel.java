/*
 * Builds a key cabinet's sheet. After the name and the description come the primary and secondary
 * card formats and the card reader. Then come the return, key removed and group release modes, and
 * last the company name.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.CardFormatComboEditor;
import axs.gui.bean.editors.combo.CardReaderComboEditor;
import axs.gui.bean.editors.combo.GroupReleaseTypeComboEditor;
import axs.gui.bean.editors.combo.KeyRemovedComboEditor;
import axs.gui.bean.editors.combo.ReturnModeComboEditor;
import axs.gui.bean.editors.combo.SecondaryCardFormatComboEditor;
import axs.gui.bean.editors.text.KeyWatcherCompanyNameEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a key cabinet: its card formats and card reader, how keys are returned,
 * shown when removed and released in groups, and the company name on its display.
 */
public class KeywatcherDeviceConfigBeanPanel extends ConfigBeanPanel {

	public KeywatcherDeviceConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		// The primary format is required and stored by id as cardFormatId; the secondary format
		// may stay empty.
		addProperty("cardFormatId", "KeyWatcherDevice.cardFormat", CardFormatComboEditor.class);
		addProperty("secondaryCardFormatId", "KeyWatcherDevice.secondaryCardFormat", SecondaryCardFormatComboEditor.class, NOT_REQUIRED);
		// The card reader and all three modes below it are required.
		addProperty("cardReader", "KeyWatcherDevice.cardReader", CardReaderComboEditor.class);
		addProperty("returnMode", "KeyWatcherDevice.returnMode", ReturnModeComboEditor.class);
		addProperty("keyRemovedMode", "KeyWatcherDevice.keyRemovedMode", KeyRemovedComboEditor.class);
		addProperty("groupReleaseType", "KeyWatcherDevice.groupReleaseType", GroupReleaseTypeComboEditor.class);
		// The company name is optional and is the last entry registered.
		addProperty("companyName", "KeyWatcherDevice.companyName", KeyWatcherCompanyNameEditor.class, NOT_REQUIRED);
	}
}
