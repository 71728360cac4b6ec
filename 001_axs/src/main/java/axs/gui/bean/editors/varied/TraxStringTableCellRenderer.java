/*
 * Renders text properties as strings through the default label renderer and greys them out when
 * the editor is read-only or the value is a readonly StringType.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.GuiProperties;
import axs.util.StringType;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a text Trax property, disabled when it is read-only.
 */
class TraxStringTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private final TraxPropertiesEditor editor;

	TraxStringTableCellRenderer(TraxPropertiesEditor editor) {
		this.editor = editor;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The value is turned into text first, so null shows as an empty cell.
		super.getTableCellRendererComponent(table, value == null ? "" : value.toString(), isSelected, hasFocus, row, column);
		// In debug mode readonly strings are drawn enabled, unless the editor itself is read-only.
		boolean readonly = value instanceof StringType && ((StringType) value).readonly && !GuiProperties.isDebug();
		setEnabled(!editor.isReadOnly() && !readonly);
		return this;
	}
}
