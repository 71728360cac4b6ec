package axs.gui.components.menus;

import axs.db.types.CardTechnology;
import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterUtils;
import axs.gui.apps.biometric.xatlas.write.mifare.WriteOnlyOneBlock;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.biometric.BiometricGuiUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.MifareWriterConfigurationEvolution;
import axs.wsm.beans.StationDeviceBean;

import gnu.io.CommPortIdentifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that writes the code of the first technology of the captured card on one block of a
 * MiFare card, through the first available writer.
 */
final class MenuItemFactoryClosure4 implements ActionListener {

	private final int cardId;

	MenuItemFactoryClosure4(int cardId) {
		this.cardId = cardId;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			CardBean card = (CardBean) ServiceManager.instance().readBean(cardId, (short) 47);
			CardTechnology technology = card.getTechnologies(0);
			String code = technology == null ? null : technology.getCode();
			// An empty code is refused as well as a missing one, since there would be nothing to
			// write.
			if (code == null || code.length() == 0) {
				AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.cardWithoutCode"));
				return;
			}
			BiometricGuiUtils.ListEmpty empty = new BiometricGuiUtils.ListEmpty();
			StationDeviceBean[] writers = BiometricGuiUtils.createStationDeviceList(BiometricGuiUtils.getMifareDevices(), "BiometricApplication.noMifareWriter", empty);
			// A null list or a set empty flag both mean there is no MiFare writer to use.
			if (writers == null || empty.isEmpty()) {
				AxsDialogs.warnDialog(ResourceManager.getString("BiometricApplication.noMifareWriter"));
				return;
			}
			// Only the first writer is used when several are listed.
			MifareWriterConfigurationEvolution config = new MifareWriterConfigurationEvolution(writers[0]);
			CommPortIdentifier port = MifareWriterUtils.foundPortId(GuiManager.getFrame(), config.getPort(), GuiLogger.getLogger(MenuItemFactoryClosure4.class));
			// A null port ends the action without a further dialog here.
			if (port == null) {
				return;
			}
			WriteOnlyOneBlock.execute(port, config, code, GuiManager.getFrame());
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.unknownError(GuiManager.getFrame(), ex);
		}
	}
}
