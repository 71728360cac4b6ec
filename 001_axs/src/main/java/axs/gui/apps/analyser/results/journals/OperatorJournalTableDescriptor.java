/*
 * Describes the operator journal columns and converts the raw creationTime, subjectCode and
 * acknowledgement values, so the table receives a Date and two strings.
 */
package axs.gui.apps.analyser.results.journals;

import axs.gui.apps.analyser.results.BeanTableDescriptor;
import axs.gui.util.GuiUtils;

import java.util.Date;

/**
 * Columns of the operator journals found by the analyser
 */
public class OperatorJournalTableDescriptor extends BeanTableDescriptor {

	private static final String[] PROPERTIES = {"id", "creationTime", "operatorName", "stationName", "subjectCode", "acknowledgement"};
	/**
	 * subjectCode and acknowledgement are declared as String because getValueAt turns their raw
	 * number and character into text.
	 */
	private static final Class[] CLASSES = {Integer.class, Date.class, String.class, String.class, String.class, String.class};
	/**
	 * The -1 width hides the id column.
	 */
	private static final int[] WIDTHS = {-1, 130, 120, 120, 80, 100};

	public OperatorJournalTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}

	public Object getValueAt(Object result, int column) {
		Object value = super.getValueAt(result, column);
		// The column's property, not its index, chooses the conversion; a value of an unexpected
		// type is returned as read.
		if ("creationTime".equals(getProperty(column)) && value instanceof Number) {
			return new Date(((Number) value).longValue());
		}
		if ("subjectCode".equals(getProperty(column)) && value instanceof Number) {
			return GuiUtils.getOperatorJournalSubjectString(((Number) value).intValue());
		}
		if ("acknowledgement".equals(getProperty(column)) && value instanceof Character) {
			return GuiUtils.getOperatorJournalAckString(((Character) value).charValue());
		}
		return value;
	}
}
