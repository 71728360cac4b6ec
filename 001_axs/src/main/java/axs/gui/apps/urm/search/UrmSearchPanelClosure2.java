/*
 * Builds and shows a popup of group operations for the bean type the panel searches. Each entry
 * that passes its type and right checks gets a label from ResourceManager and the listener
 * returned by access$3800. It is then passed with the panel to one of the panel's access$
 * accessors.
 */
package axs.gui.apps.urm.search;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class UrmSearchPanelClosure2 implements ActionListener {

	final UrmSearchPanel panel;

	UrmSearchPanelClosure2(UrmSearchPanel panel) {
		this.panel = panel;
	}

	private JMenuItem createItem(JPopupMenu menu, String key) {
		JMenuItem item = new JMenuItem(ResourceManager.getString(key));
		// Items are appended in call order, so the order of the checks below is the menu order.
		item.addActionListener(UrmSearchPanel.access$3800(panel));
		menu.add(item);
		return item;
	}

	private static boolean isUser(short type) {
		// Types 28 and 29 share every user entry below.
		return type == 28 || type == 29;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		short type = panel.getSearchBeanType();
		// Most entries need the modify right on the type. Card emission and photo export check
		// only the type, and group deletion checks the delete right and access$3900.
		boolean modify = VisibilityUtils.hasModifyRight(type);
		JPopupMenu menu = new JPopupMenu();

		// For example, type 30 with the modify right gets operation group, card emission and card
		// code to user code, plus ticklers or group delete when those checks pass. Without the
		// modify right it gets card emission, plus group delete when that check passes.
		if (modify && (isUser(type) || type == 30 || type == 33 || type == 47 || type == 133))
			UrmSearchPanel.access$002(panel, createItem(menu, "Search.menu.operationGroup"));
		if (modify && isUser(type))
			UrmSearchPanel.access$202(panel, createItem(menu, "Search.menu.multisiteOperationGroup"));
		if (modify && type == 18)
			UrmSearchPanel.access$3002(panel, createItem(menu, "Search.menu.manageOperators"));
		if (modify && type == 15)
			UrmSearchPanel.access$2802(panel, createItem(menu, "Search.menu.profilesOperationGroup"));
		if (modify && GuiUtils.isTicklerFeatureAvailable(type))
			UrmSearchPanel.access$402(panel, createItem(menu, "Search.menu.manageTicklers"));
		if (modify && isUser(type))
			UrmSearchPanel.access$802(panel, createItem(menu, "Search.menu.conferimenti"));
		if (modify && type == 33)
			UrmSearchPanel.access$1002(panel, createItem(menu, "Search.menu.moveCard"));
		if (isUser(type) || type == 30 || type == 33 || type == 47 || type == 133)
			UrmSearchPanel.access$602(panel, createItem(menu, "Search.menu.cardEmission"));
		if (modify && (isUser(type) || type == 30))
			UrmSearchPanel.access$3302(panel, createItem(menu, "Search.menu.cardCodeToUserCode"));
		if (modify && isUser(type)) {
			UrmSearchPanel.access$1602(panel, createItem(menu, "Search.menu.importBiometricTemplates"));
			UrmSearchPanel.access$1202(panel, createItem(menu, "Search.menu.presencesOperationGroup"));
			UrmSearchPanel.access$1402(panel, createItem(menu, "Search.menu.workedHours"));
			UrmSearchPanel.access$2202(panel, createItem(menu, "Search.menu.reinsertPresences"));
		}
		if (modify && type == 133)
			UrmSearchPanel.access$2002(panel, createItem(menu, "Search.menu.insertParticipation"));
		if (isUser(type) || type == 33 || type == 133)
			UrmSearchPanel.access$2402(panel, createItem(menu, "Action.exportPhotos"));
		if (ServiceManager.instance().hasRight(type, "delete") && UrmSearchPanel.access$3900(panel, type))
			UrmSearchPanel.access$1802(panel, createItem(menu, "Search.menu.deleteGroup"));

		// No entry passed its checks, so no menu is shown.
		if (menu.getComponentCount() == 0)
			return;
		Component source = (Component) e.getSource();
		// Opens just below the clicked component at its left edge; the source is cast to
		// Component, so it must be one.
		menu.show(source, 0, source.getHeight());
	}
}
