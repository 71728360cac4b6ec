package axs.gui.interfaces;

import java.util.Locale;

/**
 * Listener notified when the GUI language changes.
 */
public interface LanguageListener {

	/**
	 * Called with the new locale once the GUI language has changed.
	 */
	void languageXatlasChanged(Locale l);
}
