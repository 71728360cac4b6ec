/*
 * List renderer that labels each entry with DescriptorComboRenderer.getNameWithDescription. A
 * descriptor shows as its name, a dash and its description when the description is non-blank, and
 * null shows as empty.
 */
package axs.gui.util.renderer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class DescriptorWithDescriptionComboRenderer extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setText(DescriptorComboRenderer.getNameWithDescription(value));
		return this;
	}
}
