/*
 * Builds the property sheet for an X1-family device bean, registering each property with its label
 * key and editor class in call order after the base class rows. The bean type, read once, picks
 * alternative editors for the terminal settings, secondary reader, biometric configuration, gate
 * settings and audio volume. It also decides whether the securityAlarmCausals and functionKeys
 * rows appear at all. Most rows are the same for every type, so a new property usually needs one
 * call here, and a new type usually needs a new case only in the switches.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.AxDoorTerminalSettingsEditor;
import axs.gui.bean.editors.button.BiometricConfigurationEditor;
import axs.gui.bean.editors.button.BiometricConfigurationEditorAlwaysEnabled;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.LegacyDeviceKeyboardFunctionsKeysEditor;
import axs.gui.bean.editors.button.SecurityX1DeviceTerminalSettingsEditor;
import axs.gui.bean.editors.button.X0DeviceTerminalSettingsEditor;
import axs.gui.bean.editors.button.X1DeviceLinkSettingsEditor;
import axs.gui.bean.editors.button.X1DeviceProtocolSettingsEditor;
import axs.gui.bean.editors.button.X1DeviceTerminalSettingsEditor;
import axs.gui.bean.editors.button.X1FtpSettingsEditor;
import axs.gui.bean.editors.combo.X1AudioVolumeComboEditor;
import axs.gui.bean.editors.combo.X1DeviceLogLevelComboEditor;
import axs.gui.bean.editors.combo.X1OperatingModeComboEditor;
import axs.gui.bean.editors.combo.X1ReasonOrderComboEditor;
import axs.gui.bean.editors.combo.X1Rs485TypeComboEditor;
import axs.gui.bean.editors.combo.X1ZipModeComboEditor;
import axs.gui.bean.editors.composite.AxDoorGateSettingsVers2Editor;
import axs.gui.bean.editors.composite.SecurityX1DeviceGateSettingsVers2Editor;
import axs.gui.bean.editors.composite.SuperTraxLiteGateSettingsEditor;
import axs.gui.bean.editors.composite.SuperTraxLiteSecondaryReaderSettingsEditor;
import axs.gui.bean.editors.composite.X0DeviceGateSettingsVers2Editor;
import axs.gui.bean.editors.composite.X1DeviceGateSettingsVers2Editor;
import axs.gui.bean.editors.composite.X1ExternalReaderSettingsEditor;
import axs.gui.bean.editors.composite.X1PrimaryReaderSettingsEditor;
import axs.gui.bean.editors.composite.X1SecondaryReaderSettingsEditor;
import axs.gui.bean.editors.composite.X1SerialPrinterEditor;
import axs.gui.bean.editors.spinner.SuperTraxLiteAudioVolumeSpinner;
import axs.gui.bean.editors.spinner.X1PortSpinnerEditor;
import axs.gui.bean.editors.text.X1IdleEditor;
import axs.gui.bean.editors.varied.SecurityAlarmGateCausalsEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * The configuration of an X1 family device (X1, X0, Security X1, AxDoor and their kin): its link and protocol,
 * the terminal, its readers, its gate and the keys, display and printer of the device.
 */
public class X1DeviceConfigBeanPanel extends ConfigBeanPanel implements ProfileConstants {

	public X1DeviceConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The base rows must be added first, so that whatever ConfigBeanPanel registers comes
		// before the device-specific rows; dropping this call drops those rows.
		super.addProperties();
		// The type is read once and reused by both switches, the superTraxLite flag and the two
		// type tests below.
		short type = getBeanType();
		addProperty("enabled", "enabled", CheckBoxEditor.class);
		addProperty("linkSettings", "LegacyDevice.linkSettings", X1DeviceLinkSettingsEditor.class);
		addProperty("port", "X1Device.port", X1PortSpinnerEditor.class);
		addCheckBox("sendConfiguration", "FD.sendConfiguration");
		addCheckBox("sendAccessControlTables", "X1Device.sendAccessControlTables");
		// Only the terminal editor varies here: types 154 and 242 get the X0 editor, 160 the
		// Security X1 editor, and 167 and 241 the AxDoor editor. Any other type, for example 152,
		// falls to the generic X1 editor.
		switch (type) {
			case 154:
			case 242:
				addProperty("terminalSettings", "LegacyDevice.terminalSettings", X0DeviceTerminalSettingsEditor.class);
				break;
			case 160:
				addProperty("terminalSettings", "LegacyDevice.terminalSettings", SecurityX1DeviceTerminalSettingsEditor.class);
				break;
			case 167:
			case 241:
				addProperty("terminalSettings", "LegacyDevice.terminalSettings", AxDoorTerminalSettingsEditor.class);
				break;
			default:
				addProperty("terminalSettings", "LegacyDevice.terminalSettings", X1DeviceTerminalSettingsEditor.class);
		}
		addProperty("protocolSettings", "X1Device.protocolSettings", X1DeviceProtocolSettingsEditor.class);
		addProperty("primaryReaderSettings", "X1Device.primaryReaderSettings", X1PrimaryReaderSettingsEditor.class);
		// True only for types 152 and 244. The flag swaps in the SuperTraxLite editors both for
		// the secondary reader here and for the audio volume further down, so the two choices
		// always change together.
		boolean superTraxLite = type == 152 || type == 244;
		addProperty("secondaryReaderSettings", "X1Device.secondaryReaderSettings",
				superTraxLite ? SuperTraxLiteSecondaryReaderSettingsEditor.class : X1SecondaryReaderSettingsEditor.class);
		addProperty("externalReaderSettings", "X1Device.externalReaderSettings", X1ExternalReaderSettingsEditor.class);
		addProperty("operatingMode", "LegacyDevice.operatingMode", X1OperatingModeComboEditor.class);
		// Types 247 and 248 get the always-enabled biometric editor; every other type uses the
		// regular one under the same property name.
		if (type == 247 || type == 248) {
			addProperty("biometricConfiguration", "X1Device.biometricConfiguration", BiometricConfigurationEditorAlwaysEnabled.class);
		} else {
			addProperty("biometricConfiguration", "X1Device.biometricConfiguration", BiometricConfigurationEditor.class);
		}
		// The gate editor follows the same type groups as the terminal switch, plus 152 and 244
		// for the SuperTraxLite gate. Only type 160 also gains the securityAlarmCausals row,
		// placed right after its gate settings.
		switch (type) {
			case 154:
			case 242:
				addProperty("gateSettings", "X1Device.gateSettings", X0DeviceGateSettingsVers2Editor.class);
				break;
			case 160:
				addProperty("gateSettings", "X1Device.gateSettings", SecurityX1DeviceGateSettingsVers2Editor.class);
				addProperty("securityAlarmCausals", "X1Device.securityAlarmCausals", SecurityAlarmGateCausalsEditor.class);
				break;
			case 167:
			case 241:
				addProperty("gateSettings", "X1Device.gateSettings", AxDoorGateSettingsVers2Editor.class);
				break;
			case 152:
			case 244:
				addProperty("gateSettings", "X1Device.gateSettings", SuperTraxLiteGateSettingsEditor.class);
				break;
			default:
				addProperty("gateSettings", "X1Device.gateSettings", X1DeviceGateSettingsVers2Editor.class);
		}
		// Function keys are left out for types 154, 242, 253 and 254. Types 253 and 254 still take
		// the default X1 editors in both switches above.
		if (type != 154 && type != 242 && type != 253 && type != 254) {
			addProperty("functionKeys", "FD.functionKeys", LegacyDeviceKeyboardFunctionsKeysEditor.class);
		}
		// idle and ftpSettings are the only addProperty rows in this panel passed NOT_REQUIRED;
		// the others use the overload without it.
		addProperty("idle", "LegacyDevice.idle", X1IdleEditor.class, NOT_REQUIRED);
		addProperty("reasonOrder", "LegacyDevice.reasonOrder", X1ReasonOrderComboEditor.class);
		// For types 152 and 244 the volume uses a spinner editor; every other type uses the combo
		// editor.
		addProperty("audioVolume", "X1Device.audioVolume", superTraxLite ? SuperTraxLiteAudioVolumeSpinner.class : X1AudioVolumeComboEditor.class);
		addProperty("rs485Type", "X1Device.rs485Type", X1Rs485TypeComboEditor.class);
		addProperty("zipMode", "X1Device.zipMode", X1ZipModeComboEditor.class);
		addProperty("logLevel", "X1Device.logLevel", X1DeviceLogLevelComboEditor.class);
		addProperty("ftpSettings", "X1Device.ftpSettings", X1FtpSettingsEditor.class, NOT_REQUIRED);
		addProperty("serialPrinter", "X1Device.serialPrinter", X1SerialPrinterEditor.class);
	}
}
