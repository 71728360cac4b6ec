/*
 * Renders the action cell of an events table and then enables it only when the table is enabled,
 * the events editor is not read only and the row's EventsEditor.COLUMN_ENABLED value is
 * Boolean.TRUE.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.renderer.BeanComboTableCellRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows the action of an event, greyed while the event is not enabled.
 */
class ActionCellRenderer extends BeanComboTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private final EventsEditor editor;

	ActionCellRenderer(EventsEditor editor, BaseDescriptor[] actions) {
		super(actions);
		this.editor = editor;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The view row is converted to a model row so that a sorted or filtered table still reads
		// the enabled flag of the same event; a null flag greys the cell.
		Object enabled = table.getModel().getValueAt(table.convertRowIndexToModel(row), EventsEditor.COLUMN_ENABLED);
		component.setEnabled(table.isEnabled() && !editor.isReadOnly() && Boolean.TRUE.equals(enabled));
		return component;
	}
}
