package axs.gui.util.renderer;

import axs.wsm.descriptor.AbstractBaseDescriptor;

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

	static String getName(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof AbstractBaseDescriptor) {
			String name = ((AbstractBaseDescriptor) value).getName();
			return name != null ? name : "";
		}
		return value.toString();
	}

	static String getNameWithDescription(Object value) {
		String name = getName(value);
		if (value instanceof AbstractBaseDescriptor) {
			String description = ((AbstractBaseDescriptor) value).getDescription();
			if (description != null && description.trim().length() > 0) {
				return name + " - " + description;
			}
		}
		return name;
	}
}
