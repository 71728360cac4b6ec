/*
 * Builds the configuration panel for a Trax-family device. It picks the editor classes for the
 * model, gate and parameter rows from the object type held in the bean info. addProperties first
 * runs the inherited registration, then resolves three editor classes in a switch, then registers
 * a fixed list of rows, an optional gate settings row and finally the properties table. Only the
 * type combo, the gate editor and the properties editor vary with the object type; every other row
 * uses the same editor for every type.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.DownloadPendingTransactionCheckBoxEditor;
import axs.gui.bean.editors.button.OfflineCheckBoxEditor;
import axs.gui.bean.editors.button.TraxSettingsEditor;
import axs.gui.bean.editors.combo.InfoTraxTypeIdComboEditor;
import axs.gui.bean.editors.combo.LocationBaseLegacyEditor;
import axs.gui.bean.editors.combo.MaxGateTypeIdComboEditor;
import axs.gui.bean.editors.combo.SuperMaxPlusTypeIdComboEditor;
import axs.gui.bean.editors.combo.SuperMaxTypeIdComboEditor;
import axs.gui.bean.editors.combo.SuperTraxTypeIdComboEditor;
import axs.gui.bean.editors.combo.TraxCardFormatComboEditor;
import axs.gui.bean.editors.combo.TraxGateTypeIdComboEditor;
import axs.gui.bean.editors.combo.TraxLikeTypeIdComboEditor;
import axs.gui.bean.editors.combo.TraxNoFingerComboEditor;
import axs.gui.bean.editors.combo.UltraMaxTypeIdComboEditor;
import axs.gui.bean.editors.combo.UltraxTypeIdComboEditor;
import axs.gui.bean.editors.composite.MaxGateSettingsEditor;
import axs.gui.bean.editors.composite.SuperTraxGateSettingsEditor;
import axs.gui.bean.editors.composite.TraxGateSettingsEditor;
import axs.gui.bean.editors.spinner.TraxAddressSpinner;
import axs.gui.bean.editors.spinner.TraxDeviceMaxTransactionFilesSpinnerEditor;
import axs.gui.bean.editors.spinner.TraxDeviceMsgTimeSpinnerEditor;
import axs.gui.bean.editors.text.BiometricalSettingsEditor;
import axs.gui.bean.editors.text.ConfRefreshSettingsEditor;
import axs.gui.bean.editors.text.GroupTextEditor;
import axs.gui.bean.editors.text.TransactionSettingsPeriodicalEditor;
import axs.gui.bean.editors.text.TraxEncryptionPasswordEditor;
import axs.gui.bean.editors.text.TraxLayoutTextEditor;
import axs.gui.bean.editors.text.TraxMasterTextEditor;
import axs.gui.bean.editors.varied.InfoTraxPropertiesEditor;
import axs.gui.bean.editors.varied.MaxGatePropertiesEditor;
import axs.gui.bean.editors.varied.SuperMaxPlusPropertiesEditor;
import axs.gui.bean.editors.varied.SuperMaxPropertiesEditor;
import axs.gui.bean.editors.varied.SuperTraxPropertiesEditor;
import axs.gui.bean.editors.varied.TraxDeviceOutTimesEditor;
import axs.gui.bean.editors.varied.TraxExtendedBatteryEditor;
import axs.gui.bean.editors.varied.TraxGatePropertiesEditor;
import axs.gui.bean.editors.varied.TraxPropertiesEditor;
import axs.gui.bean.editors.varied.UltraMaxPropertiesEditor;
import axs.gui.bean.editors.varied.UltraxPropertiesEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a terminal of the Trax family (Trax, SuperTrax, InfoTrax, MaxGate, TraxGate, SuperMax,
 * SuperMaxPlus, UltraMax, Ultrax): its model, link, address, the transfers to and from it, its gate and its
 * table of parameters, each kind with the models and the parameters of its own.
 */
public class TraxDeviceConfigBeanPanel extends ConfigBeanPanel {

	public TraxDeviceConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		// These are the defaults kept when the object type matches no case: the generic Trax-like
		// type combo, TraxPropertiesEditor and no gate editor. For example, a type outside the
		// eight listed cases gets these two editors and no gateSettings row.
		Class typeEditor = TraxLikeTypeIdComboEditor.class;
		Class propertiesEditor = TraxPropertiesEditor.class;
		// gateEditor stays null unless a case sets it; the null check below decides whether the
		// gateSettings row is registered at all.
		Class gateEditor = null;
		// Each case replaces the type combo and the properties editor as a pair, and each ends
		// with break, so no case falls through into the next. For example, type 122 yields
		// MaxGateTypeIdComboEditor, MaxGatePropertiesEditor and MaxGateSettingsEditor.
		switch (getObjectBeanInfo().getObjectType()) {
			// Codes 93, 94, 98, 99 and 121 change only the type and properties editors, so their
			// panels get no gateSettings row.
			case 93:
				typeEditor = SuperMaxTypeIdComboEditor.class;
				propertiesEditor = SuperMaxPropertiesEditor.class;
				break;
			case 94:
				typeEditor = UltraxTypeIdComboEditor.class;
				propertiesEditor = UltraxPropertiesEditor.class;
				break;
			case 98:
				typeEditor = SuperMaxPlusTypeIdComboEditor.class;
				propertiesEditor = SuperMaxPlusPropertiesEditor.class;
				break;
			case 99:
				typeEditor = UltraMaxTypeIdComboEditor.class;
				propertiesEditor = UltraMaxPropertiesEditor.class;
				break;
			// Codes 111, 122 and 123 are the only cases that also set a gate editor.
			case 111:
				typeEditor = SuperTraxTypeIdComboEditor.class;
				propertiesEditor = SuperTraxPropertiesEditor.class;
				gateEditor = SuperTraxGateSettingsEditor.class;
				break;
			case 121:
				typeEditor = InfoTraxTypeIdComboEditor.class;
				propertiesEditor = InfoTraxPropertiesEditor.class;
				break;
			case 122:
				typeEditor = MaxGateTypeIdComboEditor.class;
				propertiesEditor = MaxGatePropertiesEditor.class;
				gateEditor = MaxGateSettingsEditor.class;
				break;
			case 123:
				typeEditor = TraxGateTypeIdComboEditor.class;
				propertiesEditor = TraxGatePropertiesEditor.class;
				gateEditor = TraxGateSettingsEditor.class;
				break;
		}
		// enabled and the three send flags further down are added with addCheckBox, without an
		// editor class being named.
		addCheckBox("enabled", "enabled");
		// The bean property traxLikeTypeId is the same for every object type; only its editor,
		// chosen in the switch, differs.
		addProperty("traxLikeTypeId", "TraxDevice.traxLikeTypeId", typeEditor);
		addProperty("address", "address", TraxAddressSpinner.class);
		addProperty("linkSettings", "LegacyDevice.linkSettings", TraxSettingsEditor.class);
		// group, master, location, cardFormat and layout are the only rows in this panel flagged
		// NOT_REQUIRED.
		addProperty("group", "TraxDevice.group", GroupTextEditor.class, NOT_REQUIRED);
		addProperty("master", "TraxDevice.master", TraxMasterTextEditor.class, NOT_REQUIRED);
		addProperty("location", "LegacyDevice.location", LocationBaseLegacyEditor.class, NOT_REQUIRED);
		addProperty("cardFormat", "cardFormat", TraxCardFormatComboEditor.class, NOT_REQUIRED);
		addProperty("noFinger", "TraxDevice.noFinger", TraxNoFingerComboEditor.class);
		addProperty("extendedBattery", "TraxDevice.extendedBattery", TraxExtendedBatteryEditor.class);
		addProperty("outTimes", "TraxDevice.outTimes", TraxDeviceOutTimesEditor.class);
		addProperty("maxTransactionFiles", "TraxDevice.maxTransactionFiles", TraxDeviceMaxTransactionFilesSpinnerEditor.class);
		addProperty("msgTime", "TraxDevice.msgTime", TraxDeviceMsgTimeSpinnerEditor.class);
		addProperty("layout", "LegacyDevice.layout", TraxLayoutTextEditor.class, NOT_REQUIRED);
		addProperty("encryptionPassword", "TraxDevice.encryptionPassword", TraxEncryptionPasswordEditor.class);
		addProperty("offlineModeEnabled", "TraxDevice.offlineModeEnabled", OfflineCheckBoxEditor.class);
		addProperty("downloadPendingTransactions", "TraxDevice.downloadPendingTransactions", DownloadPendingTransactionCheckBoxEditor.class);
		addCheckBox("sendTablesOnConfiguration", "TraxDevice.sendTablesOnConfiguration");
		addCheckBox("sendProceduresOnConfiguration", "TraxDevice.sendProceduresOnConfiguration");
		addCheckBox("sendAccessControlTables", "TraxDevice.sendAccessControlTables");
		// transactionSettings and confRefreshSettings use LegacyDevice keys, like linkSettings,
		// location and layout; the other rows use TraxDevice keys or bare keys.
		addProperty("transactionSettings", "LegacyDevice.transactionSettings", TransactionSettingsPeriodicalEditor.class);
		addProperty("confRefreshSettings", "LegacyDevice.confRefreshSettings", ConfRefreshSettingsEditor.class);
		addProperty("biometricalSettings", "TraxDevice.biometricalSettings", BiometricalSettingsEditor.class);
		// This row is registered only for types 111, 122 and 123. Without the check, a null editor
		// class would be passed to addProperty for every other type.
		if (gateEditor != null) {
			addProperty("gateSettings", "TraxDevice.gateSettings", gateEditor);
		}
		// The properties table is always registered last, after the optional gate row, with the
		// editor picked for the type.
		addProperty("properties", "TraxDevice.properties", propertiesEditor);
	}
}
