/*
 * Table model over a list of event objects of any class, read by bean introspection: each cell
 * looks up a getter by property name on the event's own class. The timestamp column switches
 * between received and event time without reloading the list. setData and clear replace the list
 * and refresh the whole table.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The last events of an object: time (of the event or of its reception), priority and description,
 * read from the properties <code>eventTimestamp</code>, <code>receivedTimestamp</code>,
 * <code>priority</code> and <code>description</code> of the events.
 */
class LastEventsTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = new String[] { "lastEvents.timestamp", "lastEvents.priority", "lastEvents.description" };

	private final List<Object> events = new ArrayList<Object>();
	private boolean useReceivedTimestamp;

	public void clear() {
		events.clear();
		fireTableDataChanged();
	}

	/**
	 * Null data leaves the table empty rather than failing.
	 */
	public void setData(Collection<?> data) {
		events.clear();
		if (data != null) {
			events.addAll(data);
		}
		fireTableDataChanged();
	}

	public void setUseReceivedTimestamp(boolean useReceivedTimestamp) {
		this.useReceivedTimestamp = useReceivedTimestamp;
		// A full data change is fired because every row of the timestamp column now reads another
		// property.
		fireTableDataChanged();
	}

	public int getRowCount() {
		return events.size();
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
		// Column 0 is declared Date so the table can pick a date renderer, even if an event's
		// getter returns another type.
		return column == 0 ? Date.class : Object.class;
	}

	public Object getValueAt(int row, int column) {
		Object event = events.get(row);
		switch (column) {
			case 0:
				return read(event, useReceivedTimestamp ? "receivedTimestamp" : "eventTimestamp");
			case 1:
				return read(event, "priority");
			case 2:
				Object description = read(event, "description");
				// An event with no readable description, or a null one, falls back to its toString
				// text.
				return description != null ? description : event.toString();
		}
		return null;
	}

	/**
	 * Returns null when the class has no readable property of that name, or after logging when
	 * introspection or the getter throws.
	 */
	private static Object read(Object event, String property) {
		try {
			BeanInfo info = Introspector.getBeanInfo(event.getClass());
			for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
				if (pd.getName().equals(property) && pd.getReadMethod() != null) {
					return pd.getReadMethod().invoke(event);
				}
			}
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
		return null;
	}
}
