/*
 * List renderer that shows AbstractBaseDescriptor values as name plus description; other values
 * keep the text DefaultListCellRenderer gave them.
 */
package axs.gui.util.renderer;

import axs.wsm.descriptor.AbstractBaseDescriptor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class SearchListCellRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof AbstractBaseDescriptor) {
			setText(getDisplayName((AbstractBaseDescriptor) value));
		}
		return this;
	}

	/**
	 * Public and static, so it can be called without a renderer instance; it delegates to
	 * DescriptorComboRenderer.getNameWithDescription.
	 */
	public static String getDisplayName(AbstractBaseDescriptor descriptor) {
		return DescriptorComboRenderer.getNameWithDescription(descriptor);
	}
}
