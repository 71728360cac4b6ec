/*
 * Menu action that selects the application registered under the synoptic's class name and then
 * loads the synoptic of the stored object id in it.
 */
package axs.gui.components.menus;

import axs.gui.interfaces.ISynApplication;
import axs.gui.managers.GuiManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuItemFactoryClosure7 implements ActionListener {

	private final ISynApplication synoptic;
	private final int objectId;

	MenuItemFactoryClosure7(ISynApplication synoptic, int objectId) {
		this.synoptic = synoptic;
		this.objectId = objectId;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		GuiManager.selectApplication(synoptic.getClass().getName());
		synoptic.loadSynoptic(objectId);
	}
}
