/*
 * Builds the configuration tab of a legacy terminal, whose rows depend on the object type held by
 * ObjectBeanInfo. The rows from ConfigBeanPanel and an enabled check box come first. A switch then
 * adds the link, address and type-specific rows. Most branches then fall through to the shared
 * location, transaction and configuration-refresh rows. Type 222 adds its own location and
 * transaction rows and returns before that shared tail.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.ForcedTypeLegacyDeviceSettingsEditor;
import axs.gui.bean.editors.button.LegacyDeviceKeyboardFunctionsKeysEditor;
import axs.gui.bean.editors.button.LegacyDeviceSettingsEditor;
import axs.gui.bean.editors.button.SikuSettingsEditor;
import axs.gui.bean.editors.combo.ApbModalityComboEditor;
import axs.gui.bean.editors.combo.DirOptionComboEditor;
import axs.gui.bean.editors.combo.FtAlarmReleComboEditor;
import axs.gui.bean.editors.combo.FtReleComboEditor;
import axs.gui.bean.editors.combo.LegacyDeviceZoneModalityEditor;
import axs.gui.bean.editors.combo.LocationBaseLegacyEditor;
import axs.gui.bean.editors.combo.SikuOnlineModalityCombo;
import axs.gui.bean.editors.combo.SikuTypoComboEditor;
import axs.gui.bean.editors.combo.TlaGateModalityComboEditor;
import axs.gui.bean.editors.combo.TlaOperatingModeComboEditor;
import axs.gui.bean.editors.combo.TlaSwipeConversionComboEditor;
import axs.gui.bean.editors.spinner.AnomalyCounterSpinnerEditor;
import axs.gui.bean.editors.spinner.Chorus3270PortSpinnerEditor;
import axs.gui.bean.editors.spinner.LegacyDeviceAddressSpinnerEditor;
import axs.gui.bean.editors.spinner.LegacyDeviceDisplayLenSpinnerEditor;
import axs.gui.bean.editors.spinner.LegacyDeviceDisplayPosSpinnerEditor;
import axs.gui.bean.editors.spinner.LegacyDeviceFailCounterSpinnerEditor;
import axs.gui.bean.editors.spinner.LegacyDeviceLeadingPadSpinnerEditor;
import axs.gui.bean.editors.spinner.SikuAddressSpinner;
import axs.gui.bean.editors.spinner.SikuPortSpinnerEditor;
import axs.gui.bean.editors.text.ConfRefreshSettingsEditor;
import axs.gui.bean.editors.text.EthChorusLikeLayoutTextEditor;
import axs.gui.bean.editors.text.EthChorusSendTokenTimeEditor;
import axs.gui.bean.editors.text.LegacyDeviceConnectTimeoutEditor;
import axs.gui.bean.editors.text.LegacyDeviceProtocolTimeoutEditor;
import axs.gui.bean.editors.text.LegacyTransitTimeoutEditor;
import axs.gui.bean.editors.text.SikuPeriodicalTransactionsSettingsEditor;
import axs.gui.bean.editors.text.TlaOpenGatePulseTimeEditor;
import axs.gui.bean.editors.text.TlaPinCodeEditor;
import axs.gui.bean.editors.text.TransactionSettingsPeriodicalEditor;
import axs.gui.bean.editors.text.TsTa31IdleEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a legacy terminal: its link, address and location, the rows of its kind
 * (Chorus on ethernet, Tla, Ft, Chorus 3270, Siku) and the timers of its transactions and configuration.
 */
public class LegacyDeviceConfigBeanPanel extends ConfigBeanPanel {

	public LegacyDeviceConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	/**
	 * Returns the same value as getBeanType, read from the ObjectBeanInfo given to the
	 * constructor.
	 */
	protected short getObjectType() {
		return getObjectBeanInfo().getObjectType();
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The inherited rows are added first so that they sit ahead of every row added here in the
		// descriptor list.
		super.addProperties();
		// The check box goes through addProperty with flags 0, so it is required and shareable.
		addCheckBox("enabled", "enabled");
		// The switch picks the rows by the numeric object type. Every branch registers
		// "linkSettings" and "address", each with its own editor classes, so those two rows are
		// present for every type.
		switch (getObjectType()) {
			// For type 92 the link row uses a forced-type settings editor. This is the only branch
			// with idle, layout and send-token-time rows; idle and layout are optional.
			case 92:
				addProperty("linkSettings", "LegacyDevice.linkSettings", ForcedTypeLegacyDeviceSettingsEditor.class);
				addProperty("address", "address", LegacyDeviceAddressSpinnerEditor.class);
				addProperty("idle", "LegacyDevice.idle", TsTa31IdleEditor.class, NOT_REQUIRED);
				addProperty("layout", "LegacyDevice.layout", EthChorusLikeLayoutTextEditor.class, NOT_REQUIRED);
				addProperty("sendTokenTime", "LegacyDevice.sendTokenTime", EthChorusSendTokenTimeEditor.class);
				addProperty("functionKeys", "LegacyDevice.functionKeys", LegacyDeviceKeyboardFunctionsKeysEditor.class);
				break;
			// Type 58 adds operating mode, gate modality, swipe conversion, gate pulse time and
			// PIN code, all required.
			case 58:
				addProperty("linkSettings", "LegacyDevice.linkSettings", LegacyDeviceSettingsEditor.class);
				addProperty("address", "address", LegacyDeviceAddressSpinnerEditor.class);
				addProperty("operatingMode", "LegacyDevice.operatingMode", TlaOperatingModeComboEditor.class);
				addProperty("gateModality", "LegacyDevice.gateModality", TlaGateModalityComboEditor.class);
				addProperty("swipeConversion", "LegacyDevice.swipeConversion", TlaSwipeConversionComboEditor.class);
				addProperty("openGatePulseTime", "LegacyDevice.openGatePulseTime", TlaOpenGatePulseTimeEditor.class);
				addProperty("pinCode", "LegacyDevice.pinCode", TlaPinCodeEditor.class);
				break;
			// Type 69 uses one relay editor for both entry and exit, a separate editor for the
			// alarm relay, and function keys.
			case 69:
				addProperty("linkSettings", "LegacyDevice.linkSettings", LegacyDeviceSettingsEditor.class);
				addProperty("address", "address", LegacyDeviceAddressSpinnerEditor.class);
				addProperty("entryRele", "LegacyDevice.entryRele", FtReleComboEditor.class);
				addProperty("exitRele", "LegacyDevice.exitRele", FtReleComboEditor.class);
				addProperty("alarmRele", "LegacyDevice.alarmRele", FtAlarmReleComboEditor.class);
				addProperty("functionKeys", "LegacyDevice.functionKeys", LegacyDeviceKeyboardFunctionsKeysEditor.class);
				break;
			// Type 70 adds only a port row beyond link and address.
			case 70:
				addProperty("linkSettings", "LegacyDevice.linkSettings", LegacyDeviceSettingsEditor.class);
				addProperty("address", "address", LegacyDeviceAddressSpinnerEditor.class);
				addProperty("port", "LegacyDevice.port", Chorus3270PortSpinnerEditor.class);
				break;
			// Type 222 uses its own link, address and port editors, plus typo, online modality and
			// function keys. The location and transaction settings rows are added here, the latter
			// with the Siku periodical editor.
			case 222:
				addProperty("linkSettings", "LegacyDevice.linkSettings", SikuSettingsEditor.class);
				addProperty("address", "address", SikuAddressSpinner.class);
				addProperty("port", "LegacyDevice.port", SikuPortSpinnerEditor.class);
				addProperty("typo", "LegacyDevice.siku.typo", SikuTypoComboEditor.class);
				addProperty("onlineModality", "LegacyDevice.siku.modality", SikuOnlineModalityCombo.class);
				addProperty("functionKeys", "LegacyDevice.functionKeys", LegacyDeviceKeyboardFunctionsKeysEditor.class);
				addProperty("location", "LegacyDevice.location", LocationBaseLegacyEditor.class, NOT_REQUIRED);
				addProperty("transactionSettings", "LegacyDevice.transactionSettings", SikuPeriodicalTransactionsSettingsEditor.class);
				// Returning instead of breaking skips the shared tail. Type 222 therefore gets no
				// confRefreshSettings row and no second location or transactionSettings
				// descriptor.
				return;
			// Any type not listed above, including an unknown one, gets the generic rows: connect,
			// protocol and transit timeouts, display length and position, fail and anomaly
			// counters, leading pad, and zone, APB and direction options.
			default:
				addProperty("linkSettings", "LegacyDevice.linkSettings", LegacyDeviceSettingsEditor.class);
				addProperty("address", "address", LegacyDeviceAddressSpinnerEditor.class);
				addProperty("connectTimeout", "LegacyDevice.connectTimeout", LegacyDeviceConnectTimeoutEditor.class);
				addProperty("protocolTimeout", "LegacyDevice.protocolTimeout", LegacyDeviceProtocolTimeoutEditor.class);
				addProperty("transitTimeout", "LegacyDevice.transitTimeout", LegacyTransitTimeoutEditor.class);
				addProperty("displayLen", "LegacyDevice.displayLen", LegacyDeviceDisplayLenSpinnerEditor.class);
				addProperty("displayPos", "LegacyDevice.displayPos", LegacyDeviceDisplayPosSpinnerEditor.class);
				addProperty("failCounter", "LegacyDevice.failCounter", LegacyDeviceFailCounterSpinnerEditor.class);
				addProperty("anomalyCounter", "LegacyDevice.anomalyCounter", AnomalyCounterSpinnerEditor.class);
				addProperty("leadingPad", "LegacyDevice.leadingPad", LegacyDeviceLeadingPadSpinnerEditor.class);
				addProperty("zoneModality", "LegacyDevice.zoneModality", LegacyDeviceZoneModalityEditor.class);
				addProperty("apbModality", "LegacyDevice.apbModality", ApbModalityComboEditor.class);
				addProperty("dirOption", "LegacyDevice.dirOption", DirOptionComboEditor.class);
				break;
		}
		// Reached after every branch except type 222, so these three rows close the tab for types
		// 92, 58, 69, 70 and the default. Only location is optional.
		addProperty("location", "LegacyDevice.location", LocationBaseLegacyEditor.class, NOT_REQUIRED);
		addProperty("transactionSettings", "LegacyDevice.transactionSettings", TransactionSettingsPeriodicalEditor.class);
		addProperty("confRefreshSettings", "LegacyDevice.confRefreshSettings", ConfRefreshSettingsEditor.class);
	}
}
