/*
 * Login field for an operator that never takes values through setValue and is always read-only and
 * disabled. It takes its text document from the "name" editor when that editor exists. Validation
 * rejects a login that equals the operator's password, ignoring case, unless the plant settings
 * allow it.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;

import javax.swing.text.Document;

public class OperatorLoginTextEditor extends LoginTextEditor {

	/** 
	 * Rejects a login equal to the password, unless the plant settings
	 * allow it.
	 */
	@Override
	public boolean checkValidity() throws FormException {
		// Without a "passwords" editor there is nothing to compare against, so the login is
		// accepted.
		final PropertyEditor parent = getEditor("passwords");
		if (parent != null) {
			try {
				final PlantSettings ps = new PlantSettings();
				final ServiceManager sm = ServiceManager.instance();
				sm.loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);
				if(ps.getAllowUseridSamePassword()) 
					return true;
				OperatorPasswordEditor ope = (OperatorPasswordEditor)parent; 
				String value = ope.getPasswordAsString();
				if (textField.getText().equalsIgnoreCase(value))
					return false;
			}
			catch(Exception e) {
				return true;
			}
		}
		return true;
	}

	@Override
	public void setReadOnly(boolean ro) {
		// The argument is ignored, so the editor is always forced read-only and disabled.
		super.setReadOnly(true);
		setEnabled(false);
	}

	/**
	 * Incoming values are discarded, so the field is never loaded from the bean through this path.
	 */
	@Override
	public void setValue(Object object) {
	}

	@Override
	protected Document getAppliedDocument() {
		final PropertyEditor nameEditor = getEditor("name");
		if (nameEditor != null) 
			return ((NameTextEditor)nameEditor).getDocument();
		return super.getAppliedDocument();
	}
}
