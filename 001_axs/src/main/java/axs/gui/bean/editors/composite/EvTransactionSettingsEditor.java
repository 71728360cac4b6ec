package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.spinner.ParameterDoubleSpinnerEditor;
import axs.util.EvTransactionSettings;
import axs.util.TextUtils;

/**
 * Editor per {@link EvTransactionSettings}.
 */
public class EvTransactionSettingsEditor extends DefaultCompositeEditor {

	public EvTransactionSettingsEditor() {
		setCompositeType(EvTransactionSettings.class);
		setToggled(); // con groupbox
	}

	@Override
	protected void addEditors() {
		for (int i = 0; i < EvTransactionSettings.PARAMETERS; i++) {
			if (EvTransactionSettings.ENABLED[i]) {
				// per questi parametri mostro la scheda solo quando il flag e'
				// abilitato
				String param = EvTransactionSettings.toString(i);
				add(new ParameterDoubleSpinnerEditor(i),
					"EvTransactionSettings.Parameter." + param, TextUtils.firstLowerCase(param));
			}
		}
	}
}
