/*
 * Presents an array of TraxValue objects as a four-column Swing table: tag, name, data, and a
 * Boolean flag computed by comparing each value with the default found by tag among the editor's
 * defaults. Only the value column can be edited, and only while editable is true. setValueAt
 * converts the edited object into the type the property already holds, so unsigned and string
 * types keep their class and character limit. setProperties replaces the whole array and fires a
 * full data change, while a single edit fires an update for its own row only.
 */
package axs.gui.bean.editors.varied;

import axs.util.exception.InvalidParametersException;
import axs.gui.managers.ResourceManager;
import axs.object.beans.TraxValue;
import axs.util.PackedStringType;
import axs.util.StringType;
import axs.util.UnsignedByte;
import axs.util.UnsignedShort;

import javax.swing.table.AbstractTableModel;

/**
 * The Trax properties of a device: tag, description, value and whether the value differs from its default.
 */
public class TraxPropertiesTableModel extends AbstractTableModel implements TraxTableConstants {

	private static final long serialVersionUID = 1L;

	/**
	 * These are resource keys, not titles: getColumnName translates them on each call, and their
	 * order must match the column constants used in getValueAt.
	 */
	private static final String[] COLUMNS = new String[] {
		"Trax.properties.code", "Trax.properties.description", "Trax.properties.value", "Trax.properties.setting" };

	private final TraxPropertiesEditor editor;
	/**
	 * Never null, because setProperties swaps null for an empty array, so getRowCount and
	 * getValueAt need no null check.
	 */
	private TraxValue[] properties = new TraxValue[0];
	private boolean editable = true;

	public TraxPropertiesTableModel(TraxPropertiesEditor editor) {
		this.editor = editor;
	}

	public TraxValue[] getProperties() {
		return properties;
	}

	public void setProperties(TraxValue[] properties) {
		this.properties = properties == null ? new TraxValue[0] : properties;
		fireTableDataChanged();
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public int getRowCount() {
		return properties.length;
	}

	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		return ResourceManager.getString(COLUMNS[column]);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		// Returning Boolean for the setting column lets JTable draw the flag as a check box.
		return column == SETTING_COLUMN ? Boolean.class : Object.class;
	}

	public Object getValueAt(int row, int column) {
		TraxValue value = properties[row];
		switch (column) {
			case CODE_COLUMN:
				return value.tag;
			case DESCRIPTION_COLUMN:
				return value.name;
			case VALUE_COLUMN:
				return value.data;
			case SETTING_COLUMN:
				return Boolean.valueOf(isChanged(value));
		}
		return null;
	}

	/**
	 * Tells whether the value of the property differs from its default.
	 */
	private boolean isChanged(TraxValue value) {
		// The property counts as unchanged when access$100 gives no defaults, when the tag lookup
		// throws, or when the default found has no data.
		TraxValue[] defaults = TraxPropertiesEditor.access$100(editor);
		if (defaults == null) {
			return false;
		}
		TraxValue def;
		try {
			def = TraxValue.getByTag(defaults, value.tag);
		} catch (InvalidParametersException e) {
			return false;
		}
		// Values are compared by their string forms, so two distinct data objects that both print
		// as 5 count as unchanged.
		return def == null || def.data == null ? false : !String.valueOf(def.data).equals(String.valueOf(value.data));
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return editable && column == VALUE_COLUMN;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		// Edits to other columns and null values from the cell editor are ignored.
		if (column != VALUE_COLUMN || value == null) {
			return;
		}
		TraxValue property = properties[row];
		// A Number from the spinner is written into the existing unsigned object in place:
		// UnsignedByte takes shortValue and UnsignedShort takes intValue.
		if (property.data instanceof UnsignedByte && value instanceof Number) {
			((UnsignedByte) property.data).setVal(((Number) value).shortValue());
		} else if (property.data instanceof UnsignedShort && value instanceof Number) {
			((UnsignedShort) property.data).setVal(((Number) value).intValue());
		} else if (property.data instanceof PackedStringType) {
			// The string is rebuilt rather than changed in place: the new object takes the edited
			// text together with the old character count and readonly flag.
			StringType old = (StringType) property.data;
			property.data = new PackedStringType(value.toString(), old.getChars(), old.readonly);
		} else if (property.data instanceof StringType) {
			StringType old = (StringType) property.data;
			property.data = new StringType(value.toString(), old.getChars(), old.readonly);
		} else {
			// Any other data type is replaced by the cell editor's object as it stands.
			property.data = value;
		}
		fireTableRowsUpdated(row, row);
	}
}
