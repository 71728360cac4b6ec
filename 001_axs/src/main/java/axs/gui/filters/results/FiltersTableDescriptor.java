/*
 * Turns a criteria into table columns, one column for each projection. With no projection the
 * columns are "id" and "name". Column names are worked out once, in the constructor, and every
 * other method reads them by index. Cell values come from the columns of a results DTO, or from
 * the property of a found object. getRowDescriptor gathers one value for each column into a
 * FiltersRowDescriptor that also keeps the raw result.
 */
package axs.gui.filters.results;

import axs.gui.apps.analyser.interfaces.TableDescriptor;
import axs.gui.apps.analyser.results.RowDescriptor;
import axs.gui.apps.analyser.util.AnalyserUtils;
import axs.gui.managers.ResourceManager;
import axs.xatlas.criterion.CountProjection;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Distinct;
import axs.xatlas.criterion.IdentifierProjection;
import axs.xatlas.criterion.Projection;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.PropertyProjection;
import axs.xatlas.dto.AbstractCriteriaResultsDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Columns of the results of a criteria: one for each of its projections,
 * the id and the name of the found objects if it has none
 */
public class FiltersTableDescriptor implements TableDescriptor {

	private final Criteria criteria;
	private final String[] properties;

	public FiltersTableDescriptor(Criteria criteria) {
		this.criteria = criteria;
		// Columns are fixed here, so later changes to the criteria's projection do not alter the
		// columns.
		this.properties = columnsOf(criteria);
	}

	/**
	 * For example, a ProjectionList of the property "name" and a count gives {"name", "count"}; a
	 * null criteria or a criteria without a projection gives {"id", "name"}.
	 */
	private static String[] columnsOf(Criteria criteria) {
		Projection projection = criteria == null ? null : criteria.getProjection();
		if (projection == null)
			return new String[] { "id", "name" };
		// A single projection that is not a list still counts as one column.
		List projections = projection instanceof ProjectionList ? ((ProjectionList) projection).getProjections() : Collections.singletonList(projection);
		List names = new ArrayList();
		for (Iterator it = projections.iterator(); it.hasNext();) {
			Projection p = (Projection) it.next();
			// Only one Distinct wrapper is removed, so the wrapped projection names the column.
			if (p instanceof Distinct)
				p = ((Distinct) p).getProjection();
			if (p instanceof PropertyProjection)
				names.add(((PropertyProjection) p).getPropertyName());
			else if (p instanceof CountProjection)
				names.add("count");
			else if (p instanceof IdentifierProjection)
				names.add("id");
			else
				names.add(String.valueOf(p));
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	public Criteria getCriteria() {
		return criteria;
	}

	/**
	 * The column must be from 0 to getColumnCount() - 1, or the array index throws.
	 */
	public String getProperty(int column) {
		return properties[column];
	}

	public int getColumnCount() {
		return properties.length;
	}

	public String getColumnName(int column) {
		// The property name doubles as the resource key of the header text.
		return ResourceManager.getString(properties[column]);
	}

	public Class getColumnClass(int column) {
		return Object.class;
	}

	/**
	 * Gives 60 for the id, 130 for properties ending in Timestamp, Time or Date, and 0 for every
	 * other property.
	 */
	public int getColumnWidth(int column) {
		String p = properties[column];
		if ("id".equals(p))
			return 60;
		if (p.endsWith("Timestamp") || p.endsWith("Time") || p.endsWith("Date"))
			return 130;
		return 0;
	}

	public Object getValueAt(Object result, int column) {
		if (result instanceof AbstractCriteriaResultsDTO) {
			Object[] columns = ((AbstractCriteriaResultsDTO) result).getColumns();
			// A DTO's values are matched to columns by position, and a column past the end of its
			// array gives null.
			return columns != null && column < columns.length ? columns[column] : null;
		}
		// With one column, a result that lacks that property is the value itself, as when a query
		// for ids answers the bare ids.
		if (properties.length == 1 && !AnalyserUtils.hasProperty(result, properties[column]))
			return result;
		return AnalyserUtils.getProperty(result, properties[column]);
	}

	public RowDescriptor getRowDescriptor(Object result) {
		// Each column is read once here, so the row holds fixed values plus the raw result for
		// later use.
		Object[] values = new Object[getColumnCount()];
		for (int i = 0; i < values.length; i++) {
			values[i] = getValueAt(result, i);
		}
		return new FiltersRowDescriptor(values, result);
	}
}
