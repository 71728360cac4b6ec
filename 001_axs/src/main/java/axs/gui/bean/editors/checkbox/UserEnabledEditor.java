package axs.gui.bean.editors.checkbox;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.interfaces.UnwelcomeConstants;

/**
 * Limita la gestione del rilascio del permesso <code>userEnabled</code> di un utente esterno nelle
 * liste unwelcome.
 * La limitazione esiste solo se la lista associata con l'utente &egrave; una blacklist.
 * In tal caso lo stato del permesso viene reso non più modificabile nell'interfaccia grafica.
 * 
 * @see axs.gui.interfaces.UnwelcomeConstants
 * 
 */
public class UserEnabledEditor extends CheckBoxEditor implements UnwelcomeConstants {
	private boolean oldValue;
	
	@Override
	public void setReadOnly(boolean readOnly) {
		if (getViewer() != null && getViewer().getCustomData() != null) {
			String listType = (String) getCustomData("unWelcome", "listType");
			if ((listType != null) && ("BLACK").equalsIgnoreCase(listType))
				super.setReadOnly(true);
			else
				super.setReadOnly(readOnly);
		} else {
			super.setReadOnly(readOnly);
		}
	}
	
	@Override
	public void setValue(Object obj) {
		super.setValue(obj);
		boolean val = ((Boolean) obj).booleanValue();
		if (val != oldValue) {
			oldValue = val;
			setReadOnly(false);
		}
	}
}
