/*
 * List renderer for values of one given class that implement XTranslatable. Their label and
 * tooltip are resource keys resolved through ResourceManager; anything else shows toString text
 * with no tooltip.
 */
package axs.gui.util.renderer;

import axs.gui.managers.ResourceManager;
import axs.xatlas.types.XTranslatable;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class EnumTranslatableComboRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	private final Class<?> valueClass;

	public EnumTranslatableComboRenderer(Class<?> valueClass) {
		super();
		this.valueClass = valueClass;
	}

	public static EnumTranslatableComboRenderer create(Class<?> valueClass) {
		return new EnumTranslatableComboRenderer(valueClass);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Both checks must pass: a valueClass instance that is not XTranslatable, or an
		// XTranslatable of another class, takes the plain branch.
		if (valueClass.isInstance(value) && value instanceof XTranslatable) {
			XTranslatable translatable = (XTranslatable) value;
			setText(ResourceManager.getString(translatable.getLabel()));
			setToolTipText(ResourceManager.getString(translatable.getTooltip()));
		} else {
			setText(value != null ? value.toString() : "");
			// The component is reused for every entry, so the tooltip is cleared here; otherwise
			// it would keep the one set for an earlier translatable entry.
			setToolTipText(null);
		}
		return this;
	}
}
