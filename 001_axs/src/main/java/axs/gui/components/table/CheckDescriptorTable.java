/*
 * Adds one editable Boolean column after the descriptor column and keeps each check in a map keyed
 * by the descriptor object itself. The checks are cleared whenever the rows are replaced or
 * cleared, or the table is destroyed.
 */
package axs.gui.components.table;

import axs.gui.components.table.init.CheckDescriptorTableInitializer;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Descriptor table with a check box per descriptor.
 */
public class CheckDescriptorTable extends DescriptorTable {

	private static final long serialVersionUID = 1L;

	/**
	 * Identity keys give two equal but distinct descriptors separate checks.
	 */
	private final Map<Object, Boolean> checks = new IdentityHashMap<Object, Boolean>();

	private boolean editable = true;

	public CheckDescriptorTable(CheckDescriptorTableInitializer init) {
		super(init);
		// Column 1 is the check column, the first one after the descriptor column.
		getColumnModel().getColumn(1).setMaxWidth(100);
	}

	public void setDescriptors(Collection collection) {
		checks.clear();
		super.setDescriptors(collection);
	}

	public void clear() {
		checks.clear();
		super.clear();
	}

	public void setCheck(Object descriptor, boolean check) {
		checks.put(descriptor, Boolean.valueOf(check));
		fireRowChanged(descriptor);
	}

	/**
	 * A descriptor that was never checked reads as false.
	 */
	public boolean getCheck(int row) {
		Boolean check = checks.get(getDescriptor(row));
		return check != null && check.booleanValue();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling the table also locks the check column, because isExtraEditable returns this
		// flag.
		this.editable = enabled;
	}

	protected int getExtraColumnCount() {
		return 1;
	}

	protected String getExtraColumnName(int column) {
		return ((CheckDescriptorTableInitializer) getInitializer()).getCheckTitle();
	}

	protected Class<?> getExtraColumnClass(int column) {
		return Boolean.class;
	}

	protected Object getExtraValue(Object descriptor, int column) {
		Boolean check = checks.get(descriptor);
		return check != null ? check : Boolean.FALSE;
	}

	protected boolean isExtraEditable(Object descriptor, int column) {
		return editable;
	}

	protected void setExtraValue(Object descriptor, int column, Object value) {
		checks.put(descriptor, (Boolean) value);
	}

	public void destroy() {
		checks.clear();
		super.destroy();
	}
}
