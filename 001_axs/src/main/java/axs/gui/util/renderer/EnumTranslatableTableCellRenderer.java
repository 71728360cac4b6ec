/*
 * Table cell counterpart of EnumTranslatableComboRenderer. A value of the given class that
 * implements XTranslatable shows its label resolved through ResourceManager, with no tooltip.
 * Other values show toString text, or empty for null.
 */
package axs.gui.util.renderer;

import axs.gui.managers.ResourceManager;
import axs.xatlas.types.XTranslatable;

import javax.swing.table.DefaultTableCellRenderer;

public class EnumTranslatableTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private final Class<?> valueClass;

	private EnumTranslatableTableCellRenderer(Class<?> valueClass) {
		super();
		this.valueClass = valueClass;
	}

	public static EnumTranslatableTableCellRenderer create(Class<?> valueClass) {
		return new EnumTranslatableTableCellRenderer(valueClass);
	}

	/**
	 * DefaultTableCellRenderer calls this for every cell it renders.
	 */
	protected void setValue(Object value) {
		if (valueClass.isInstance(value) && value instanceof XTranslatable) {
			setText(ResourceManager.getString(((XTranslatable) value).getLabel()));
		} else {
			setText(value != null ? value.toString() : "");
		}
	}
}
