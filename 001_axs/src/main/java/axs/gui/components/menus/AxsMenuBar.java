package axs.gui.components.menus;

import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.BundleManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiActions;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class AxsMenuBar extends JMenuBar implements LanguageListener {

	private static final long serialVersionUID = 5123872405867212370L;

	public AxsMenuBar() {
		// Registers so the menus are relabelled when the language changes.
		BundleManager.getInstance().register(this);
		setLoggedMode(false);
	}

	public void setLoggedMode(boolean logged) {
		// The menus are rebuilt from scratch on every call, so repeated calls do not duplicate
		// them.
		removeAll();
		if (logged) {
			add(new MenuOptions(ServiceManager.instance().getOperator() != null));
		}
		add(new MenuLanguage());
		MenuAbout about = new MenuAbout();
		add(about);
		MenuExit exit = new MenuExit();
		if (logged) {
			// Logout goes first in the exit menu, and only when logged in.
			exit.insert(new JMenuItem(GuiActions.LOGOUT_INSTANCE), 0);
		}
		add(exit);
		// Needed because the components change after the bar may already be shown.
		revalidate();
		repaint();
	}

	@Override
	public void languageXatlasChanged(Locale locale) {
		for (Component menu : getComponents()) {
			relabel(menu, locale);
		}
	}

	/**
	 * Recurses into submenus so listeners at any depth get the new locale.
	 */
	private void relabel(Component component, Locale locale) {
		if (component instanceof LanguageListener) {
			((LanguageListener) component).languageXatlasChanged(locale);
		}
		if (component instanceof JMenu) {
			for (Component item : ((JMenu) component).getMenuComponents()) {
				relabel(item, locale);
			}
		}
	}
}
