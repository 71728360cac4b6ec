package axs.gui.components.menus;

import axs.db.types.CardTechnology;
import axs.gui.apps.biometric.xatlas.bio.gui.BiometricTemplateOnDbPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same flow as MenuItemFactoryClosure3, titled for registering the template on the database.
 */
final class MenuItemFactoryClosure6 implements ActionListener {

	private final int cardId;

	MenuItemFactoryClosure6(int cardId) {
		this.cardId = cardId;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			CardBean card = (CardBean) ServiceManager.instance().readBean(cardId, (short) 47);
			CardTechnology technology = card.getTechnologies(0);
			// Only a missing technology is refused here; its code may still be null or empty.
			if (technology == null) {
				AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.cardWithoutCode"));
				return;
			}
			CardFormatBean format = (CardFormatBean) ServiceManager.instance().readBean(technology.getCardFormatId(), (short) 14);
			BiometricTemplateOnDbPanel panel = new BiometricTemplateOnDbPanel(GuiManager.getFrame(), card.getUserId(),
				technology.getCode(), format, ResourceManager.getString("menu.item.registryTemplateOnDataBase"));
			panel.setVisible(true);
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.unknownError(GuiManager.getFrame(), ex);
		}
	}
}
