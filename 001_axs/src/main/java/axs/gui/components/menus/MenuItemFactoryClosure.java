package axs.gui.components.menus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that passes the captured object type and id to createOpenOperatorUserItem when
 * fired.
 */
final class MenuItemFactoryClosure implements ActionListener {

	private final short objectType;
	private final int objectId;

	MenuItemFactoryClosure(short objectType, int objectId) {
		this.objectType = objectType;
		this.objectId = objectId;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MenuItemFactory.createOpenOperatorUserItem(objectType, objectId);
	}
}
