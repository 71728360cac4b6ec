/*
 * List renderer for descriptor combos. Its static helpers getName and getNameWithDescription are
 * also used by the other renderers in this package to turn any value into display text.
 */
package axs.gui.util.renderer;

import axs.wsm.descriptor.AbstractBaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class DescriptorComboRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setText(getName(value));
		return this;
	}

	/**
	 * Null gives an empty string. AbstractBaseDescriptor is tested before Descriptor, so a value
	 * that is both uses that name. Other objects fall back to toString, and a null name becomes
	 * empty.
	 */
	static String getName(Object value) {
		if (value == null) {
			return "";
		}
		String name = value.toString();
		if (value instanceof AbstractBaseDescriptor) {
			name = ((AbstractBaseDescriptor) value).getName();
		} else if (value instanceof Descriptor) {
			name = ((Descriptor) value).getName();
		}
		return name != null ? name : "";
	}

	static String getNameWithDescription(Object value) {
		String name = getName(value);
		String description = null;
		if (value instanceof AbstractBaseDescriptor) {
			description = ((AbstractBaseDescriptor) value).getDescription();
		} else if (value instanceof Descriptor) {
			description = ((Descriptor) value).getDescription();
		}
		// Blank or whitespace-only descriptions are dropped. The name "Gate" with description
		// "Main" gives "Gate - Main", but with description "  " it gives just "Gate".
		if (description != null && description.trim().length() > 0) {
			return name + " - " + description;
		}
		return name;
	}
}
