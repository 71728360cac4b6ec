/*
 * Writes enrollment results to a Mifare card through a serial port. As the final enroll callback,
 * savingEnroll takes the template from the EnrollMethods worker, packs it with the card code into
 * a one-template card buffer, and starts a BiometricRangeWriteMifare writer with it.
 * writeMifareOnlyWithCode instead writes just the card code with WriteOnlyOneBlock, and only when
 * setOnlyMifare(true) was called. Failures in either path are logged and shown in an error dialog
 * over parent.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.xatlas.bio.gui.EnrollMethods;
import axs.gui.apps.biometric.xatlas.bio.gui.InterfaceSavingEnroll;
import axs.gui.apps.biometric.xatlas.bio.model.FingerPrintOnMifare;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.MifareWriterConfiguration;
import axs.wsm.beans.MifareWriterConfigurationEvolution;
import axs.wsm.beans.StationDeviceBean;

import gnu.io.CommPortIdentifier;

import java.awt.Component;

public class MainTemplateWriteMifare implements InterfaceSavingEnroll {

	private final Component parent;
	private final EnrollMethods enrollMethods;
	private final AxsComboBox readerBiometricCombo;
	private final StationDeviceBean writerMifare;
	private final String cardCode;
	private boolean onlyMifare;

	public MainTemplateWriteMifare(Component parent, EnrollMethods enrollMethods, AxsComboBox readerBiometricCombo,
			StationDeviceBean writerMifare, String cardCode) {
		this.parent = parent;
		this.enrollMethods = enrollMethods;
		this.readerBiometricCombo = readerBiometricCombo;
		this.writerMifare = writerMifare;
		this.cardCode = cardCode;
	}

	public void setOnlyMifare(boolean onlyMifare) {
		this.onlyMifare = onlyMifare;
	}

	/**
	 * The status is not read. The template comes from the enroll worker, so this object must be
	 * the last pass's listener, with the worker still held by enrollMethods.
	 */
	public void savingEnroll(FingerprintRetStatus status) {
		MifareWriterConfiguration config = new MifareWriterConfiguration();
		config.getBean().setConfiguration(writerMifare.getConfiguration());
		CommPortIdentifier portId = MifareCommunicationBase.foundPortId(parent, config.getPort(), GuiLogger.getLogger(getClass()));
		// Without a usable port, nothing is written and this method raises no dialog.
		if (portId == null) {
			return;
		}
		try {
			FingerPrintOnMifare fpMifare = new FingerPrintOnMifare();
			// The slot size is set before setTemplates, which rejects any template larger than it.
			fpMifare.setBiggerTemplate(readerBiometricCombo);
			fpMifare.setTemplates(enrollMethods.getEnrollWorker().getFingerprint().getTemplate(), 1);
			fpMifare.writeCardCode(cardCode);
			BiometricRangeWriteMifare writer = new BiometricRangeWriteMifare(portId, null, config,
					fpMifare.buildMainBuffer((byte) 1), new Object[] { writerMifare.getName() }, cardCode);
			writer.setParent(parent);
			writer.start();
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(parent, ResourceManager.getString("BiometricMifare.dialog.writeMifareFailed"), e);
		}
	}

	public void writeMifareOnlyWithCode() {
		if (!onlyMifare) {
			return;
		}
		try {
			MifareWriterConfigurationEvolution config = new MifareWriterConfigurationEvolution(writerMifare);
			CommPortIdentifier portId = MifareCommunicationBase.foundPortId(parent, config.getPort(), GuiLogger.getLogger(getClass()));
			if (portId != null) {
				WriteOnlyOneBlock.execute(portId, config, cardCode, parent);
			}
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(parent, ResourceManager.getString("BiometricMifare.dialog.writeMifareFailed"), e);
		}
	}
}
