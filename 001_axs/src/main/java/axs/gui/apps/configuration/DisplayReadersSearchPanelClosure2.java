/*
 * Shows a popup menu below the clicked component, holding the group items the user may use for the
 * panel's search type. Each created item is stored on the panel through access$002, access$202 or
 * access$402.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.VisibilityUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class DisplayReadersSearchPanelClosure2 implements ActionListener {

	final DisplayReadersSearchPanel panel;

	DisplayReadersSearchPanelClosure2(DisplayReadersSearchPanel panel) {
		this.panel = panel;
	}

	/**
	 * Each item gets its label from the resource key and its listener from access$600, and is
	 * appended to the menu.
	 */
	private JMenuItem createItem(JPopupMenu menu, String key) {
		JMenuItem item = new JMenuItem(ResourceManager.getString(key));
		item.addActionListener(DisplayReadersSearchPanel.access$600(panel));
		menu.add(item);
		return item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		short type = panel.getSearchBeanType();
		JPopupMenu menu = new JPopupMenu();

		// The two operation-group items need the modify right on the type, and the command-group
		// item needs the commands view right. With none of these rights the menu stays empty and
		// is not shown.
		if (VisibilityUtils.hasModifyRight(type)) {
			DisplayReadersSearchPanel.access$002(panel, createItem(menu, "Search.menu.operationGroup"));
			DisplayReadersSearchPanel.access$202(panel, createItem(menu, "Search.menu.operationGroupEvents"));
		}
		if (ServiceManager.instance().hasRight(type, "panel.controlsPanel.commands.view"))
			DisplayReadersSearchPanel.access$402(panel, createItem(menu, "Search.menu.commandGroup"));

		if (menu.getComponentCount() == 0)
			return;
		Component source = (Component) e.getSource();
		// A y offset equal to the source height places the menu just under the component.
		menu.show(source, 0, source.getHeight());
	}
}
