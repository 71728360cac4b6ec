package axs.gui.apps.analyser.results;

import axs.gui.apps.analyser.interfaces.TableDescriptor;
import axs.gui.apps.analyser.util.AnalyserUtils;
import axs.gui.managers.ResourceManager;

/**
 * Table descriptor whose columns show properties of the results
 */
public class BeanTableDescriptor implements TableDescriptor {

	private final String[] properties;
	private final Class[] classes;
	private final int[] widths;

	/**
	 * @param properties the property shown in each column, also the resource key of its name
	 * @param classes the class of each column
	 * @param widths the width of each column
	 */
	public BeanTableDescriptor(String[] properties, Class[] classes, int[] widths) {
		this.properties = properties;
		this.classes = classes;
		this.widths = widths;
	}

	public int getColumnCount() {
		return properties.length;
	}

	public String getColumnName(int column) {
		return ResourceManager.getString(properties[column]);
	}

	public Class getColumnClass(int column) {
		return classes[column];
	}

	public int getColumnWidth(int column) {
		return widths[column];
	}

	public String getProperty(int column) {
		return properties[column];
	}

	public Object getValueAt(Object result, int column) {
		return AnalyserUtils.getProperty(result, properties[column]);
	}

	public RowDescriptor getRowDescriptor(Object result) {
		return new DefaultRowDescriptor(result, this);
	}
}
