/*
 * Static helpers that find a TraxValue by tag in the property array of a TraxPropertiesEditor's
 * table model. They read or replace that value's data and then fire a table data change. A failed
 * lookup ends the call quietly with null or no effect, while data of the wrong type is logged as
 * an error and left as it was. The bean only appears in the debug log.
 */
package axs.gui.bean.editors.combo;

import axs.util.exception.InvalidParametersException;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.varied.TraxPropertiesEditor;
import axs.gui.bean.editors.varied.TraxPropertiesTableModel;
import axs.gui.util.GuiLogger;
import axs.object.beans.TraxValue;
import axs.util.PackedStringType;
import axs.util.StringType;
import axs.util.UnsignedByte;
import axs.util.UnsignedShort;
import axs.wsm.beans.ExtCoreBean;

/**
 * Reads and writes single Trax properties (by tag) shown by the properties editor of a Trax device.
 */
public final class TraxEditorUtils {

	/**
	 * Not instantiable; every member is static.
	 */
	private TraxEditorUtils() {
	}

	/**
	 * Returns null both for an editor of another type and for a tag getByTag rejects, so callers
	 * can't tell the two cases apart.
	 */
	private static TraxValue getTraxValue(PropertyEditor propertiesEditor, ExtCoreBean bean, String tag) {
		if (!(propertiesEditor instanceof TraxPropertiesEditor)) {
			GuiLogger.debug(TraxEditorUtils.class, "no trax properties editor for " + bean + ", property " + tag);
			return null;
		}
		TraxValue[] properties = ((TraxPropertiesEditor) propertiesEditor).getTableModel().getProperties();
		try {
			return TraxValue.getByTag(properties, tag);
		} catch (InvalidParametersException e) {
			return null;
		}
	}

	/**
	 * The cast is unchecked; it is only reached after getTraxValue found a value, which requires a
	 * TraxPropertiesEditor.
	 */
	private static void refresh(PropertyEditor propertiesEditor) {
		TraxPropertiesTableModel model = ((TraxPropertiesEditor) propertiesEditor).getTableModel();
		model.fireTableDataChanged();
	}

	/**
	 * Sets the numeric Trax property with the given tag.
	 */
	public static void setTraxValue(PropertyEditor propertiesEditor, ExtCoreBean bean, String tag, short value) {
		TraxValue traxValue = getTraxValue(propertiesEditor, bean, tag);
		if (traxValue == null) {
			return;
		}
		// An UnsignedShort gets the value masked to 16 bits, so a short of -1 is stored as 65535;
		// an UnsignedByte gets it as passed.
		if (traxValue.data instanceof UnsignedByte) {
			((UnsignedByte) traxValue.data).setVal(value);
		} else if (traxValue.data instanceof UnsignedShort) {
			((UnsignedShort) traxValue.data).setVal(value & 0xffff);
		} else {
			GuiLogger.error(TraxEditorUtils.class, "trax property " + tag + " is not numeric");
			return;
		}
		refresh(propertiesEditor);
	}

	/**
	 * Sets the text Trax property with the given tag.
	 */
	public static void setTraxValue(PropertyEditor propertiesEditor, ExtCoreBean bean, String tag, String value) {
		TraxValue traxValue = getTraxValue(propertiesEditor, bean, tag);
		if (traxValue == null) {
			return;
		}
		// Checked before StringType so a packed text stays packed. The new data object keeps the
		// old chars setting and readonly flag.
		if (traxValue.data instanceof PackedStringType) {
			StringType old = (StringType) traxValue.data;
			traxValue.data = new PackedStringType(value, old.getChars(), old.readonly);
		} else if (traxValue.data instanceof StringType) {
			StringType old = (StringType) traxValue.data;
			traxValue.data = new StringType(value, old.getChars(), old.readonly);
		} else {
			GuiLogger.error(TraxEditorUtils.class, "trax property " + tag + " is not a text");
			return;
		}
		refresh(propertiesEditor);
	}

	/**
	 * Returns the numeric Trax property with the given tag, null when the device has no such property.
	 */
	public static Integer getTraxValueAsInteger(PropertyEditor propertiesEditor, ExtCoreBean bean, String tag) {
		TraxValue traxValue = getTraxValue(propertiesEditor, bean, tag);
		if (traxValue == null) {
			return null;
		}
		if (traxValue.data instanceof UnsignedByte) {
			return Integer.valueOf(((UnsignedByte) traxValue.data).getVal());
		}
		if (traxValue.data instanceof UnsignedShort) {
			return Integer.valueOf(((UnsignedShort) traxValue.data).getVal());
		}
		// Text or any other data type gives null, just like a missing property.
		return null;
	}
}
