/*
 * Reacts to a language change by posting a LanguageChanged event that carries the new locale.
 */
package axs.gui.totem;

import axs.gui.interfaces.LanguageListener;
import axs.gui.totem.events.LanguageChanged;

import java.util.Locale;

final class TotemManagerClosure2
  implements LanguageListener {

  @Override
  public void languageXatlasChanged(Locale locale) {
    TotemManager._access$000().post(new LanguageChanged(locale));
  }
}
