/*
 * Accepts a URI only if its scheme is http, ignoring case; otherwise it shows an error dialog
 * naming the property and returns false.
 */
package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;

import java.net.URI;
import java.util.Locale;

public class WsmRmiHttpUriTextEditor extends OptionalUriTextEditor {

	@Override
	protected boolean checkUriValidity(URI uri) throws FormException {
		// Lower-casing with Locale.ENGLISH lets "HTTP" pass whatever the default locale is, and a
		// relative URI has no scheme, so it is rejected.
		if (uri.getScheme() != null && "http".equals(uri.getScheme().toLowerCase(Locale.ENGLISH))) {
			return true;
		}
		AxsDialogs.errorDialog(ResourceManager.getParamString("Dialog.error.httpUrlRequired", new Object[]{getProperty().getDisplayName()}));
		return false;
	}
}
