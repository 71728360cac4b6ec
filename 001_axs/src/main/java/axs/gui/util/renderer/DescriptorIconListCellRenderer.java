/*
 * List renderer that shows a descriptor's name, or name plus description when built with
 * withDescription true, and adds an icon from IconResolver for BaseDescriptor values.
 */
package axs.gui.util.renderer;

import axs.gui.image.IconResolver;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class DescriptorIconListCellRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	private final boolean withDescription;

	public DescriptorIconListCellRenderer(boolean withDescription) {
		super();
		this.withDescription = withDescription;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setText(withDescription ? DescriptorComboRenderer.getNameWithDescription(value) : DescriptorComboRenderer.getName(value));
		// For any other value the icon stays as DefaultListCellRenderer set it, which is none
		// unless the value is itself an Icon.
		if (value instanceof BaseDescriptor) {
			setIcon(IconResolver.getIcon((BaseDescriptor) value));
		}
		return this;
	}
}
