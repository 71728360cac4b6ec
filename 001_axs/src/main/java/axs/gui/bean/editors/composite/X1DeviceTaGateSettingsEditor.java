/*
 * Edits X1DeviceGateSettings with four translated id combos, each 250 wide, for the gate typology
 * and three relays, plus an editor for the open-gate pulse time.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.TranslatedIdItemComboEditor;
import axs.gui.bean.editors.text.X1OpenGatePulseTimeEditor;
import axs.gui.util.IdItem;
import axs.object.beans.X1DeviceGateSettings;

@SuppressWarnings("serial")
public class X1DeviceTaGateSettingsEditor extends DefaultCompositeEditor {

	public X1DeviceTaGateSettingsEditor() {
		setCompositeType(X1DeviceGateSettings.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void addEditors() {
		// The typology combo offers only ids 0, 5 and 6; ids 1 to 4 are not listed. Its labels are
		// resource keys that the combo editor translates.
		final IdItem[] ids1 = new IdItem[] { 
			new IdItem(0, 			"Gate.typo.none" ),
			new IdItem(5, 	"Gate.typo.handFree.single"), 
			new IdItem(6, 	"Gate.typo.handFree.double")	
		};

		// The relay combos offer only ids 0 and 1, and this one array instance is shared by the
		// alarm, entry and exit combos.
		final IdItem[] ids2 = new IdItem[] { 
			new IdItem(0, "LegacyDevice.noRele"), 
			new IdItem(1, "LegacyDevice.rele1") 	 
		};

		add(new TranslatedIdItemComboEditor(ids1, 250),				"Gate.typology",			"gateModality");
		
		add(new TranslatedIdItemComboEditor(ids2, 250), 			"LegacyDevice.alarmRele",		"alarmRele");
		add(new TranslatedIdItemComboEditor(ids2, 250),				"LegacyDevice.entryRele",		"entryRele");
		add(new TranslatedIdItemComboEditor(ids2, 250), 			"LegacyDevice.exitRele",		"exitRele");
		add(new X1OpenGatePulseTimeEditor(),	"LegacyDevice.openGatePulseTime",	"openGatePulseTime");	
	}
}
