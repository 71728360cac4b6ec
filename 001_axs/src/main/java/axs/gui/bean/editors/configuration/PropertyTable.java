/*
 * Shows a Configuration as a table of property names and values. build refills the rows and
 * records the password-typed names, which the renderer and editor overrides then mask.
 * getProperties and getSelection read the rows back into Properties. arm attaches a model listener
 * that marks the owner changed on any model event, and destroy detaches it and cancels a pending
 * edit.
 */
package axs.gui.bean.editors.configuration;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTable;
import axs.util.configuration.Configuration;
import axs.util.configuration.Property;
import axs.util.configuration.TypeMetadata;
import axs.util.configuration.meta.PasswordType;

import java.awt.Component;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The properties of a configuration, one row each: name and value. Only the values can be changed;
 * the values of the password properties are hidden.
 */
class PropertyTable extends AxsTable {
	private static final long serialVersionUID = 1L;

	private static final int COL_NAME = 0;
	private static final int COL_VALUE = 1;
	private static final String HIDDEN = "********";

	private final PropertyEditor owner;
	/**
	 * Names of the properties whose metadata has a PasswordType; a row is masked when its name is
	 * found here.
	 */
	private final Set<String> passwords = new HashSet<String>();
	private final DefaultTableModel model;
	/**
	 * Ensures arm adds the change listener at most once, and that destroy removes it only if it
	 * was added.
	 */
	private boolean armed;
	private final TableModelListener changeListener = new TableModelListener() {
		public void tableChanged(TableModelEvent e) {
			owner.setPropertyChanged(true);
		}
	};

	PropertyTable(PropertyEditor owner) {
		this.owner = owner;
		this.model = new DefaultTableModel(new Object[] {
			ResourceManager.getString("Configuration.property.name"),
			ResourceManager.getString("Configuration.property.value") }, 0) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				// Only the value column is editable, and only while the owner is not read-only;
				// this is checked on each call, so it follows later read-only changes.
				return column == COL_VALUE && !PropertyTable.this.owner.isReadOnly();
			}
		};
		setModel(model);
		getTableHeader().setResizingAllowed(true);
	}

	/**
	 * Shows the properties of the configuration.
	 */
	void build(Configuration configuration) {
		passwords.clear();
		// Clearing and adding rows fire model events, so building after arm also marks the owner
		// changed.
		model.setRowCount(0);
		for (Object element : configuration.getElements()) {
			// Masking is decided by name when a cell is drawn or edited, so password metadata
			// listed after its property still hides it.
			if (element instanceof TypeMetadata && ((TypeMetadata) element).getType() instanceof PasswordType) {
				passwords.add(((TypeMetadata) element).getName());
			} else if (element instanceof Property) {
				Property property = (Property) element;
				model.addRow(new Object[] { property.getName(), property.getValue() });
			}
		}
	}

	private boolean isPassword(int row) {
		// The view row is converted to a model row, so the right row is masked when the table is
		// sorted.
		return passwords.contains(model.getValueAt(convertRowIndexToModel(row), COL_NAME));
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		if (column == COL_VALUE && isPassword(row)) {
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer() {
				private static final long serialVersionUID = 1L;

				@Override
				public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
					// Null or empty values stay blank; any other value shows as eight asterisks,
					// which also hides its length.
					return super.getTableCellRendererComponent(table, value == null || value.toString().length() == 0 ? "" : HIDDEN, isSelected, hasFocus, row, column);
				}
			};
			return renderer;
		}
		return super.getCellRenderer(row, column);
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		if (column == COL_VALUE && isPassword(row)) {
			// A JPasswordField editor keeps the password masked while it is typed.
			return new DefaultCellEditor(new JPasswordField());
		}
		return super.getCellEditor(row, column);
	}

	void arm() {
		if (!armed) {
			armed = true;
			model.addTableModelListener(changeListener);
		}
	}

	@Override
	public void destroy() {
		if (armed) {
			armed = false;
			model.removeTableModelListener(changeListener);
		}
		if (isEditing()) {
			// A pending edit is cancelled, not committed, so a value still being typed at destroy
			// time is dropped.
			getCellEditor().cancelCellEditing();
		}
		super.destroy();
	}

	/**
	 * Returns all the properties shown.
	 */
	Properties getProperties() {
		if (isEditing()) {
			// A pending edit is committed first, so the value being typed is included.
			getCellEditor().stopCellEditing();
		}
		Properties properties = new Properties();
		for (int row = 0; row < model.getRowCount(); row++) {
			Object value = model.getValueAt(row, COL_VALUE);
			// Null values become empty strings, and if two rows share a name, the later row's
			// value is kept.
			properties.setProperty((String) model.getValueAt(row, COL_NAME), value == null ? "" : value.toString());
		}
		return properties;
	}

	/**
	 * Returns the properties of the selected rows, all of them when no row is selected.
	 */
	Properties getSelection() {
		// Selected view rows are converted to model rows; with no selection every row is returned
		// through getProperties.
		int[] rows = getSelectedRows();
		if (rows.length == 0) {
			return getProperties();
		}
		Properties properties = new Properties();
		for (int row : rows) {
			int modelRow = convertRowIndexToModel(row);
			Object value = model.getValueAt(modelRow, COL_VALUE);
			properties.setProperty((String) model.getValueAt(modelRow, COL_NAME), value == null ? "" : value.toString());
		}
		return properties;
	}
}
