package axs.gui.components.menus;

import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterUtils;
import axs.gui.apps.biometric.xatlas.write.mifare.WriteOnlyOneBlock;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.biometric.BiometricGuiUtils;
import axs.wsm.beans.MifareWriterConfigurationEvolution;
import axs.wsm.beans.StationDeviceBean;

import gnu.io.CommPortIdentifier;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu action that writes a user code, given when the menu was built, on one block of a MiFare
 * card; parentId and parentType only feed the log line.
 */
final class MenuItemFactoryClosure5 implements ActionListener {

	private final String userCode;
	private final int parentId;
	private final short parentType;

	MenuItemFactoryClosure5(String userCode, int parentId, short parentType) {
		this.userCode = userCode;
		this.parentId = parentId;
		this.parentType = parentType;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// The log line comes before any check, so refused attempts are logged too.
			GuiLogger.info(MenuItemFactoryClosure5.class, "write user code of " + GuiUtils.typeToString(parentType) + " [" + parentId + "] on a MiFare");
			String code = userCode;
			// Null and empty codes get the same warning as a card without code.
			if (code == null || code.length() == 0) {
				AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.cardWithoutCode"));
				return;
			}
			BiometricGuiUtils.ListEmpty empty = new BiometricGuiUtils.ListEmpty();
			StationDeviceBean[] writers = BiometricGuiUtils.createStationDeviceList(BiometricGuiUtils.getMifareDevices(), "BiometricApplication.noMifareWriter", empty);
			if (writers == null || empty.isEmpty()) {
				AxsDialogs.warnDialog(ResourceManager.getString("BiometricApplication.noMifareWriter"));
				return;
			}
			// Same writer choice as for cards: the first device of the list, and a null port ends
			// the action.
			MifareWriterConfigurationEvolution config = new MifareWriterConfigurationEvolution(writers[0]);
			CommPortIdentifier port = MifareWriterUtils.foundPortId(GuiManager.getFrame(), config.getPort(), GuiLogger.getLogger(MenuItemFactoryClosure5.class));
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
