package axs.gui.components.menus;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

/**
 * Menu action that selects the card editor application, then prints the descriptor of the captured
 * card through it.
 */
final class MenuItemFactoryClosure2 implements ActionListener {

	private final int cardId;
	private final IAxsApplication cardEditor;

	MenuItemFactoryClosure2(int cardId, IAxsApplication cardEditor) {
		this.cardId = cardId;
		this.cardEditor = cardEditor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// The editor is selected by its class name before print is called; a RemoteException
			// from either step is logged and reported in a dialog.
			GuiManager.selectApplication(cardEditor.getClass().getName());
			cardEditor.print(ServiceManager.instance().getDescriptor((short) 47, cardId));
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.unknownError(GuiManager.getFrame(), ex);
		}
	}
}
