/*
 * Base for the GUI's Swing actions: on creation it registers with BundleManager and sets its name
 * and tooltip from getText, repeating that on every language change or refresh.
 */
package axs.gui.util;

import axs.gui.interfaces.LanguageListener;
import axs.gui.interfaces.Refreshable;
import axs.gui.managers.BundleManager;

import java.util.Locale;

import javax.swing.AbstractAction;

abstract class GuiAction extends AbstractAction implements LanguageListener, Refreshable {
	public GuiAction() {
		BundleManager.getInstance().register(this);
		// getText runs inside this constructor, before subclass fields are initialized, so it must
		// not depend on them.
		refresh();
	}
	@Override public void languageXatlasChanged(final Locale oldLocale) { refresh(); }
	@Override public void refresh() {
		final String text = getText();
		putValue(AbstractAction.NAME, text);
		putValue(AbstractAction.SHORT_DESCRIPTION, text);
	}
	protected abstract String getText();
}
