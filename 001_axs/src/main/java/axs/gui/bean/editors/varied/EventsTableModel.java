package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiProperties;
import axs.gui.util.IdItem;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.BitSet;

import javax.swing.table.DefaultTableModel;

/**
 * The configuration of the events of an object, one row per event (see the columns of {@link EventsEditor}).
 * The sending can be set only for the field events, the actions only when visible, the traps only when visible.
 */
class EventsTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = new String[] {
		"eventsPanel.column.enabled",
		"eventsPanel.column.event",
		"eventsPanel.column.send",
		"eventsPanel.column.priority",
		"eventsPanel.column.typology",
		"eventsPanel.column.actionOnEmission",
		"eventsPanel.column.actionOnReturn",
		"eventsPanel.column.trapOnEmission",
		"eventsPanel.column.trapOnEmissionOid",
		"eventsPanel.column.trapOnReturn",
		"eventsPanel.column.trapOnReturnOid" };

	private static final Class<?>[] CLASSES = new Class<?>[] {
		Boolean.class, IdItem.class, Boolean.class, IdItem.class, BaseDescriptor.class, BaseDescriptor.class,
		BaseDescriptor.class, Boolean.class, String.class, Boolean.class, String.class };

	private final BitSet fieldEvent;
	private final boolean actionVisibility;
	private final boolean trapVisibility;

	EventsTableModel(BitSet fieldEvent, boolean actionVisibility, boolean trapVisibility) {
		super(translate(COLUMNS), 0);
		this.fieldEvent = fieldEvent == null ? new BitSet() : fieldEvent;
		this.actionVisibility = actionVisibility;
		this.trapVisibility = trapVisibility;
	}

	private static Object[] translate(String[] keys) {
		Object[] names = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			names[i] = ResourceManager.getString(keys[i]);
		}
		return names;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return CLASSES[column];
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		switch (column) {
			case EventsEditor.COLUMN_EVENT:
				return false;
			case EventsEditor.COLUMN_SEND:
				Object event = getValueAt(row, EventsEditor.COLUMN_EVENT);
				return event instanceof IdItem && fieldEvent.get(((IdItem) event).getId());
			case EventsEditor.COLUMN_ACTION_ON_EMISSION:
			case EventsEditor.COLUMN_ACTION_ON_RETURN:
				return actionVisibility;
			case EventsEditor.COLUMN_TRAP_ON_EMISSION:
			case EventsEditor.COLUMN_TRAP_ON_RETURN:
				return trapVisibility;
			case EventsEditor.COLUMN_TRAP_ON_EMISSION_OID:
			case EventsEditor.COLUMN_TRAP_ON_RETURN_OID:
				return trapVisibility && GuiProperties.isDebug();
		}
		return true;
	}
}
