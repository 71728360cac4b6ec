/*
 * Builds the property sheet for three XIO bean types, choosing an entirely different row set per
 * type after the base class rows and the enabled check box. Type 214 gets link settings, the two
 * send check boxes and terminal settings. Type 215 gets a gate number and gate settings. Type 216
 * gets the terminal's typology, addresses, idle text, slave terminal and reader settings, and
 * operating mode.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.XioLinkSettingsEditor;
import axs.gui.bean.editors.button.XioSlaveTerminalSettingsEditor;
import axs.gui.bean.editors.button.XioTerminalSettingsEditor;
import axs.gui.bean.editors.combo.X1OperatingModeComboEditor;
import axs.gui.bean.editors.combo.XioTerminalTypologyComboEditor;
import axs.gui.bean.editors.composite.X1ExternalReaderSettingsEditor;
import axs.gui.bean.editors.composite.X1PrimaryReaderSettingsEditor;
import axs.gui.bean.editors.composite.X1SecondaryReaderSettingsEditor;
import axs.gui.bean.editors.composite.XioGateSettingsEditor;
import axs.gui.bean.editors.spinner.XioGateNumberSpinnerEditor;
import axs.gui.bean.editors.spinner.XioTerminalAddressSpinner;
import axs.gui.bean.editors.spinner.XioTerminalRs485AddressSpinner;
import axs.gui.bean.editors.text.XioTerminalIdleEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * The configuration of an XIO controller, of its gates and of its terminals.
 */
public class XioConfigBeanPanel extends ConfigBeanPanel implements ProfileConstants {

	public XioConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("enabled", "enabled", CheckBoxEditor.class);
		// Each case ends with break, so nothing falls through. Any type other than 214, 215 or 216
		// ends up with only the base rows and enabled.
		switch (getBeanType()) {
			case 214:
				addProperty("linkSettings", "LegacyDevice.linkSettings", XioLinkSettingsEditor.class);
				addCheckBox("sendConfiguration", "FD.sendConfiguration");
				addCheckBox("sendAccessControlTables", "X1Device.sendAccessControlTables");
				addProperty("terminalSettings", "LegacyDevice.terminalSettings", XioTerminalSettingsEditor.class);
				break;
			case 215:
				addProperty("gateNumber", "XioGate.gateNumber", XioGateNumberSpinnerEditor.class);
				addProperty("gateSettings", "X1Device.gateSettings", XioGateSettingsEditor.class);
				break;
			case 216:
				addProperty("typology", "XioTerminal.typology", XioTerminalTypologyComboEditor.class);
				addProperty("address", "XioTerminal.address", XioTerminalAddressSpinner.class);
				addProperty("rs485Address", "XioTerminal.rs485Address", XioTerminalRs485AddressSpinner.class);
				// idle is the only row in this panel added with NOT_REQUIRED.
				addProperty("idle", "LegacyDevice.idle", XioTerminalIdleEditor.class, NOT_REQUIRED);
				addProperty("terminalSettings", "LegacyDevice.terminalSettings", XioSlaveTerminalSettingsEditor.class);
				// The reader and operating-mode editors are the same classes the X1 device panel
				// registers, so a change to them affects both panels.
				addProperty("primaryReaderSettings", "X1Device.primaryReaderSettings", X1PrimaryReaderSettingsEditor.class);
				addProperty("secondaryReaderSettings", "X1Device.secondaryReaderSettings", X1SecondaryReaderSettingsEditor.class);
				addProperty("externalReaderSettings", "X1Device.externalReaderSettings", X1ExternalReaderSettingsEditor.class);
				addProperty("operatingMode", "LegacyDevice.operatingMode", X1OperatingModeComboEditor.class);
				break;
		}
	}
}
