/*
 * About menu holding an information item and, when built in a logged-in debug session, a logs
 * item, both backed by shared GuiActions. Its label comes from resources, and refresh sets it
 * again on every language change.
 */
package axs.gui.components.menus;

import axs.gui.interfaces.LanguageListener;
import axs.gui.interfaces.Refreshable;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiActions;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.image.ImageLoader;

import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MenuAbout extends JMenu implements LanguageListener, Refreshable {
	
	private static final long serialVersionUID = -7133158153399367570L;
	
	private JMenuItem infoItem;
	private JMenuItem logsItem;

	public MenuAbout() {
		GuiLogger.debug(MenuAbout.class, "create menu "+MenuAbout.class.getName());
		setMnemonic(KeyEvent.VK_I);
		
		infoItem = new JMenuItem(GuiActions.ABOUT_INSTANCE);
		infoItem.setIcon(ImageLoader.getMenuIcon("aboutInformation.svg"));
		add(infoItem);
		
		// get logs menu entry
		if (ServiceManager.instance().isLogged() && GuiProperties.isDebug()) {
		    addSeparator();
		    logsItem = new JMenuItem(GuiActions.SHOW_LOGS_INSTANCE);
	        logsItem.setIcon(ImageLoader.getMenuIcon("logs16.gif"));
		    add(logsItem);
		}
		
		// Sets the menu label, which the constructor otherwise leaves empty.
		refresh();
	}

	public void languageXatlasChanged(Locale locale) {
		refresh();
	}

	@Override
	public void refresh() {
		setText(ResourceManager.getString("aboutMenu"));
	}
}
