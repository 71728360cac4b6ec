/*
 * Exit menu with one item whose click calls GuiManager.exit. The menu and the item share one
 * resource label, which refresh sets and a language change renews.
 */
package axs.gui.components.menus;

import axs.Version;
import axs.gui.interfaces.LanguageListener;
import axs.gui.interfaces.Refreshable;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.image.ImageLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * This class represents the exit menu.
 *
 */
public class MenuExit extends JMenu implements ActionListener, LanguageListener, Refreshable {
	
	private static final long serialVersionUID = 3888059953779288046L;
	
	private JMenuItem exitItem;
	
	public MenuExit() {
		GuiLogger.debug(MenuExit.class, "create menu "+MenuExit.class.getName());
		setMnemonic(KeyEvent.VK_E);
		
		// get exit item
		exitItem = new JMenuItem();
		exitItem.setIcon(ImageLoader.getImage("exit16__Power16.png"));
		exitItem.addActionListener(this);
		add(exitItem);
		
		// The item is created without text, so this first refresh gives both the menu and the item
		// their label.
		refresh();
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Passes the negation of Version.isDevelopment(), so the argument is false in a
		// development build and true otherwise.
		GuiManager.exit(!Version.isDevelopment());
	}

	public void languageXatlasChanged(Locale locale) {
		refresh();
	}
	
	@Override
	public void refresh() {
		setText(ResourceManager.getString("exitMenu"));
		exitItem.setText(ResourceManager.getString("exitMenu"));
	}
}
