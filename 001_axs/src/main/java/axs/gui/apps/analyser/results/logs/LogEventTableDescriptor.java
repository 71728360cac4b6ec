/*
 * Describes six log event columns, with id hidden by its -1 width and each other column at a fixed
 * preferred width; the arrays line up by index.
 */
package axs.gui.apps.analyser.results.logs;

import axs.gui.apps.analyser.results.BeanTableDescriptor;
import java.util.Date;

/**
 * Columns of the log events found by the analyser
 */
public class LogEventTableDescriptor extends BeanTableDescriptor {

	private static final String[] PROPERTIES = {"id", "eventTimestamp", "operatorName", "stationName", "objectName", "description"};
	private static final Class[] CLASSES = {Integer.class, Date.class, String.class, String.class, String.class, String.class};
	private static final int[] WIDTHS = {-1, 130, 120, 120, 150, 250};

	public LogEventTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
