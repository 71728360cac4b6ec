package axs.gui.filters.results;

import axs.gui.apps.analyser.results.RowDescriptor;
import axs.gui.util.LocaleUtils;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.util.Date;

/**
 * A row of the results of a criteria: the values of its columns
 */
public class FiltersRowDescriptor implements RowDescriptor {

	private final Object[] values;
	private final Object result;

	public FiltersRowDescriptor(AbstractCriteriaResultsDTO result) {
		this(result.getColumns(), result);
	}

	public FiltersRowDescriptor(Object[] values) {
		this(values, values);
	}

	public FiltersRowDescriptor(Object[] values, Object result) {
		this.values = values != null ? values : new Object[0];
		this.result = result;
	}

	public int getColumnCount() {
		return values.length;
	}

	public Object getValueAt(int column) {
		return column >= 0 && column < values.length ? values[column] : null;
	}

	public Object getResult() {
		return result;
	}

	/**
	 * @return the value of the column as printed in a report
	 */
	public Object getPrintValueAt(int column) {
		Object value = getValueAt(column);
		if (value == null)
			return "";
		if (value instanceof Date)
			return LocaleUtils.getInstance(5).format((Date) value);
		return String.valueOf(value);
	}
}
