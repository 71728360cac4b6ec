/*
 * Button action that opens a BiometricTemplateOnDbPanel for the card's user. It passes the code of
 * the card's technology at index 0 and the card format read from the service by that technology's
 * format id. Any exception is logged and shown in an error dialog instead of reaching the event
 * thread.
 */
package axs.gui.bean.editors.varied;

import axs.gui.apps.biometric.xatlas.bio.gui.BiometricTemplateOnDbPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.db.types.CardTechnology;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enrolls the fingerprint templates of a card on the data base (first technology of the card). */
class UserBiometricsEditorClosure implements ActionListener {

	private final CardBean card;

	UserBiometricsEditorClosure(CardBean card) {
		this.card = card;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			CardTechnology technology = card.getTechnologies(0);
			// A card with no technology at index 0 gets a warning and no panel.
			if (technology == null) {
				AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.cardWithoutCode"));
				return;
			}
			// Type 14 is the value CardFormatBeanInfo.getBeanType returns, and the result is cast
			// to CardFormatBean.
			CardFormatBean format = (CardFormatBean) ServiceManager.instance()
					.readBean(technology.getCardFormatId(), (short) 14);
			BiometricTemplateOnDbPanel panel = new BiometricTemplateOnDbPanel(GuiManager.getFrame(), card.getUserId(),
					technology.getCode(), format, ResourceManager.getString("menu.item.templateOnDataBase"));
			panel.setVisible(true);
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.unknownError(GuiManager.getFrame(), ex);
		}
	}
}
