package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.IdItem;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the name of the input or output of a gate links table, greyed while the editor is read-only.
 */
class LocalIdItemTableCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private final PropertyEditor owner;

	LocalIdItemTableCellRenderer() {
		this(null);
	}

	LocalIdItemTableCellRenderer(PropertyEditor owner) {
		this.owner = owner;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Object text = value instanceof IdItem ? ((IdItem) value).getName() : value;
		super.getTableCellRendererComponent(table, text == null ? "" : text, isSelected, hasFocus, row, column);
		setEnabled(table.isEnabled() && (owner == null || !owner.isReadOnly()));
		return this;
	}
}
