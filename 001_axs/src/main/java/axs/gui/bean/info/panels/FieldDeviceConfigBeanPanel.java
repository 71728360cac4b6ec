/*
 * Builds a field device's property sheet from its numeric bean type. After the name and the
 * description it adds the enabled flag. Three further layers follow, each chosen by the type: a
 * link block for every type except 217, a card reading block for the types listed in READERS, and
 * a switch that adds the extras of single types. Reader membership is checked twice so that the
 * typology sits before the link block while the reading block follows it.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.Aes128BitPasswordEditor;
import axs.gui.bean.editors.button.AutoExclusionConfigurationEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.button.EnhancedModeEditor;
import axs.gui.bean.editors.button.EntryExitWritterEditor;
import axs.gui.bean.editors.button.FdRfid4KMenuEditor;
import axs.gui.bean.editors.button.FdRfid5KMenuEditor;
import axs.gui.bean.editors.button.FdX1MenuEditor;
import axs.gui.bean.editors.button.HidRPK40ReaderMenuEditor;
import axs.gui.bean.editors.button.IdentifierFilteringBehaviorEditor;
import axs.gui.bean.editors.button.KReaderMenuEditor;
import axs.gui.bean.editors.button.KeyboardFunctionsKeysEditor;
import axs.gui.bean.editors.button.NotifyForcedEditor;
import axs.gui.bean.editors.button.ReaderCardEncodingEditor;
import axs.gui.bean.editors.button.SendConfigurationCheckBoxEditor;
import axs.gui.bean.editors.button.SwipeFilterDropVersusEditor;
import axs.gui.bean.editors.button.Zta5SKMenuEditor;
import axs.gui.bean.editors.checkbox.RandomEditor;
import axs.gui.bean.editors.combo.BiometricModalityComboEditor;
import axs.gui.bean.editors.combo.DecodeTypeComboEditor;
import axs.gui.bean.editors.combo.FdCardFormatComboEditor;
import axs.gui.bean.editors.combo.FdIoxFilterModalityEditor;
import axs.gui.bean.editors.combo.FdTransitDirectionComboEditor;
import axs.gui.bean.editors.combo.FdTypologyComboEditor;
import axs.gui.bean.editors.combo.FdX1DisplayTypeComboEditor;
import axs.gui.bean.editors.combo.IsoPointDisplayTypeComboEditor;
import axs.gui.bean.editors.combo.KReaderDisplayTypeComboEditor;
import axs.gui.bean.editors.combo.PlateReaderTransitDirectionComboEditor;
import axs.gui.bean.editors.combo.ReaderBackLightComboEditor;
import axs.gui.bean.editors.combo.ReaderCategoryComboEditor;
import axs.gui.bean.editors.combo.ReaderIndexComboEditor;
import axs.gui.bean.editors.combo.ReaderTypeComboEditor;
import axs.gui.bean.editors.composite.CounterConfiguratorEditor;
import axs.gui.bean.editors.composite.DeviceLinkEditor;
import axs.gui.bean.editors.spinner.FdLn01CGates;
import axs.gui.bean.editors.spinner.FdLn01CTerminals;
import axs.gui.bean.editors.spinner.FdLn01DGates;
import axs.gui.bean.editors.spinner.FdLn01DTerminals;
import axs.gui.bean.editors.spinner.FdLn01EGates;
import axs.gui.bean.editors.spinner.FdLn01ETerminals;
import axs.gui.bean.editors.spinner.FdLn01FGates;
import axs.gui.bean.editors.spinner.FdLn01FTerminals;
import axs.gui.bean.editors.spinner.FdX1UserPinEditor;
import axs.gui.bean.editors.text.SwipeFilterTimeEditor;
import axs.gui.bean.editors.varied.FdReaderLibEditor;
import axs.gui.bean.editors.varied.ImpinjSettingsEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

/**
 * The configuration of a field device: its typology and link, the reading of the cards for the readers,
 * and what each kind of device adds (function keys, display, counters, filters).
 */
public class FieldDeviceConfigBeanPanel extends ConfigBeanPanel implements ProfileConstants {

	/**
	 * Bean types that count as readers. isReader scans this array linearly, so order does not
	 * matter, and adding a type here gives it the typology and the card reading properties. Every
	 * type isPlateReader accepts is also in this list.
	 */
	private static final short[] READERS = { 32, 35, 36, 137, 176, 179, 186, 191, 197, 198, 199, 201, 202, 203, 204, 240, 252, 258 };

	public FieldDeviceConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		short type = getBeanType();
		// Enabled is added for every type, ahead of everything type-specific.
		addProperty("enabled", "enabled", CheckBoxEditor.class);
		if (isReader(type)) {
			addProperty("typology", "FD.typology", FdTypologyComboEditor.class);
		}
		// Type 217 skips configuration sending, link settings, password and auto exclusion. It is
		// the only type tested here that does, and in the switch it gets a reader index and a
		// reader type instead.
		if (type != 217) {
			addProperty("sendConfiguration", "FD.sendConfiguration", SendConfigurationCheckBoxEditor.class);
			addProperty("linkSettings", "FD.linkSettings", DeviceLinkEditor.class);
			addProperty("password", "FD.osdp.password", Aes128BitPasswordEditor.class, NOT_REQUIRED);
			addProperty("autoExclusionConfiguration", "FD.autoExclusionConfiguration", AutoExclusionConfigurationEditor.class);
		}
		if (isReader(type)) {
			addProperty("readerLibID", "FD.readerLibID", FdReaderLibEditor.class);
			addProperty("groupCardEncoding", "FD.groupCardEncoding", ReaderCardEncodingEditor.class, NOT_REQUIRED);
			addProperty("cardFormatId", "FD.cardFormat", FdCardFormatComboEditor.class, NOT_REQUIRED);
			// The editor is picked per type. For 252, which isPlateReader accepts, the transit
			// direction uses PlateReaderTransitDirectionComboEditor; for 32 it uses
			// FdTransitDirectionComboEditor.
			addProperty("swipeConversion", "FD.swipeConversion", isPlateReader(type) ? PlateReaderTransitDirectionComboEditor.class : FdTransitDirectionComboEditor.class);
			addProperty("swipeFilterTime", "FD.swipeFilterTime", SwipeFilterTimeEditor.class);
			addProperty("swipeFilterDropVersus", "FD.swipeFilterDropVersus", SwipeFilterDropVersusEditor.class);
			addProperty("filteringBehavior", "FD.filteringBehavior", IdentifierFilteringBehaviorEditor.class);
			addProperty("enhancedMode", "FD.enhancedMode", EnhancedModeEditor.class);
			addProperty("notifyForced", "FD.notifyForced", NotifyForcedEditor.class);
			addProperty("entryExitWritten", "FD.entryExitWritten", EntryExitWritterEditor.class);
			addProperty("random", "FD.random", RandomEditor.class);
			addProperty("biometricModality", "FD.biometricModality", BiometricModalityComboEditor.class);
			addProperty("decodeType", "FD.decodeType", DecodeTypeComboEditor.class);
			// These two are added with addCheckBox rather than an explicit editor, and their label
			// keys use the FM prefix instead of FD.
			addCheckBox("antiManumission", "FM.antiManumission");
			addCheckBox("powerSupply", "FM.powerSupply");
		}
		// Only one case runs, because each ends with break, and readers with no case, such as 186,
		// get no extras. Several cases are for types outside READERS (89, 90, 91, 110, 145, 162,
		// 206, 217), so those types get their extras without the reading block. For example, type
		// 35 gets name, description, enabled, typology, the link block, the reading block, then
		// display type and function keys.
		switch (type) {
			case 32:
				addProperty("category", "FD.category", ReaderCategoryComboEditor.class);
				addProperty("impinjSettings", "FD.impinjSettings", ImpinjSettingsEditor.class);
				break;
			case 35:
				addProperty("displayType", "FD.displayType", KReaderDisplayTypeComboEditor.class);
				// functionKeys and displayType keep one property name across the cases, with a
				// different editor per type, so a device gets at most one editor for each.
				addProperty("functionKeys", "FD.functionKeys", KReaderMenuEditor.class);
				break;
			case 36:
				addProperty("backLight", "FD.backLight", ReaderBackLightComboEditor.class);
				addProperty("functionKeys", "FD.functionKeys", KeyboardFunctionsKeysEditor.class);
				break;
			case 137:
				addProperty("displayType", "FD.displayType", FdX1DisplayTypeComboEditor.class);
				addProperty("userPin", "FD.userPin", FdX1UserPinEditor.class, NOT_REQUIRED);
				addProperty("functionKeys", "FD.functionKeys", FdX1MenuEditor.class);
				break;
			case 176:
				addProperty("displayType", "FD.displayType", IsoPointDisplayTypeComboEditor.class);
				break;
			case 89:
				// The four gate and terminal pairs for types 89, 90, 91 and 110 differ only in the
				// spinner editors they use.
				addProperty("gates", "FD.gates", FdLn01CGates.class);
				addProperty("terminals", "FD.terminals", FdLn01CTerminals.class);
				break;
			case 90:
				addProperty("gates", "FD.gates", FdLn01DGates.class);
				addProperty("terminals", "FD.terminals", FdLn01DTerminals.class);
				break;
			case 91:
				addProperty("gates", "FD.gates", FdLn01EGates.class);
				addProperty("terminals", "FD.terminals", FdLn01ETerminals.class);
				break;
			case 110:
				addProperty("gates", "FD.gates", FdLn01FGates.class);
				addProperty("terminals", "FD.terminals", FdLn01FTerminals.class);
				break;
			case 145:
				addProperty("counterConfigurator", "FD.counterConfigurator", CounterConfiguratorEditor.class);
				break;
			case 162:
				addProperty("filterModality", "FD.filterModality", FdIoxFilterModalityEditor.class);
				break;
			case 179:
				addProperty("functionKeys", "FD.functionKeys", FdRfid4KMenuEditor.class);
				break;
			case 198:
				addProperty("functionKeys", "FD.functionKeys", HidRPK40ReaderMenuEditor.class);
				break;
			case 201:
				addProperty("functionKeys", "FD.functionKeys", FdRfid5KMenuEditor.class);
				break;
			case 206:
				// Type 206 is not in READERS, so it gets function keys without the card reading
				// block.
				addProperty("functionKeys", "FD.functionKeys", Zta5SKMenuEditor.class);
				break;
			case 217:
				addProperty("readerIndex", "FD.readerIndex", ReaderIndexComboEditor.class);
				addProperty("readerType", "FD.readerType", ReaderTypeComboEditor.class);
				break;
		}
	}

	/**
	 * Protected and static, so subclasses can reuse the plate reader test. Each of its four types
	 * is also in READERS, so a plate reader always gets the reading block.
	 */
	protected static boolean isPlateReader(short type) {
		return type == 186 || type == 240 || type == 252 || type == 258;
	}

	/**
	 * Returns true on the first match in READERS and false after a full scan, so a type missing
	 * from the array, such as 217, is not treated as a reader.
	 */
	private static boolean isReader(short type) {
		for (short reader : READERS) {
			if (reader == type) {
				return true;
			}
		}
		return false;
	}
}
