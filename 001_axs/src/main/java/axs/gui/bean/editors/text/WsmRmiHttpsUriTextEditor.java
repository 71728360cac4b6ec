/*
 * Accepts a URI only if its scheme is https, ignoring case; otherwise it shows an error dialog
 * naming the property and returns false.
 */
package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;

import java.net.URI;
import java.util.Locale;

public class WsmRmiHttpsUriTextEditor extends OptionalUriTextEditor {
	
	@Override
	protected boolean checkUriValidity(URI uri) throws FormException {
		// A relative URI has a null scheme and is rejected, while "HTTPS" passes after
		// lower-casing.
		if (uri.getScheme() != null && "https".equals(uri.getScheme().toLowerCase(Locale.ENGLISH))) {
			return true;
		}
		AxsDialogs.errorDialog(ResourceManager.getParamString("Dialog.error.httpsUrlRequired", new Object[]{getProperty().getDisplayName()}));
		return false;
	}
}
