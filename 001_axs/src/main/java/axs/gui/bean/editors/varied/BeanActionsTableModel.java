package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.table.DefaultTableModel;

/**
 * The events of the WSM: enabled, event, sent, priority, typology and the actions on emission and return
 * (not configurable for the WSM). The event and the actions cannot be changed.
 */
class BeanActionsTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = new String[] {
		"eventsPanel.column.enabled", "eventsPanel.column.event", "eventsPanel.column.send", "eventsPanel.column.priority",
		"eventsPanel.column.typology", "eventsPanel.column.actionOnEmission", "eventsPanel.column.actionOnReturn" };

	private static final Class<?>[] CLASSES = new Class<?>[] {
		Boolean.class, IdItem.class, Boolean.class, IdItem.class, BaseDescriptor.class, BaseDescriptor.class, BaseDescriptor.class };

	private final WsmEventsEditor editor;

	BeanActionsTableModel(WsmEventsEditor editor) {
		super(translate(), 0);
		this.editor = editor;
	}

	private static Object[] translate() {
		Object[] names = new Object[COLUMNS.length];
		for (int i = 0; i < COLUMNS.length; i++) {
			names[i] = ResourceManager.getString(COLUMNS[i]);
		}
		return names;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return CLASSES[column];
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column != 1 && column < 5 && !editor.isReadOnly();
	}
}
