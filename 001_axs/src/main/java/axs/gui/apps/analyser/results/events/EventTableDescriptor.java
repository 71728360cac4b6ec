/*
 * Describes eight event columns; the three arrays are read by the same index, so they must keep
 * the same length and order.
 */
package axs.gui.apps.analyser.results.events;

import axs.gui.apps.analyser.results.BeanTableDescriptor;
import java.util.Date;

/**
 * Columns of the events found by the analyser
 */
public class EventTableDescriptor extends BeanTableDescriptor {

	private static final String[] PROPERTIES = {"id", "eventTimestamp", "eventReceivedTimestamp", "objectName", "objectType", "priority", "alarmCode", "description"};
	private static final Class[] CLASSES = {Integer.class, Date.class, Date.class, String.class, String.class, Integer.class, Integer.class, String.class};
	/**
	 * id gets width -1, which TableDescriptor documents as hiding the column.
	 */
	private static final int[] WIDTHS = {-1, 130, 130, 150, 100, 60, 60, 250};

	public EventTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
