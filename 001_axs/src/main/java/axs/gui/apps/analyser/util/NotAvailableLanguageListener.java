/*
 * Whenever the language changes, rebuilds the shared AnalyserUtils.NOT_AVAILABLE_BRIEF text in
 * square brackets from the resource string.
 */
package axs.gui.apps.analyser.util;

import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.ResourceManager;

import java.util.Locale;

final class NotAvailableLanguageListener implements LanguageListener {

    NotAvailableLanguageListener() {
        //NOOP
    }

	@Override
	public void languageXatlasChanged(Locale newLocale) {
        AnalyserUtils.NOT_AVAILABLE_BRIEF = "[" + ResourceManager.getString("notAvailable.brief") + "]";
		
	}

}
