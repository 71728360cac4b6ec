/*
 * Double list whose two tables render descriptor items by the name GuiUtils gives them. The models
 * keep the descriptor objects themselves, so getLeftValues and the selection methods still return
 * descriptors.
 */
package axs.gui.components.panels;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * {@link DoubleListSwapPanel} of objects, shown by name.
 */
public class BeanDoubleListSwapPanel extends DoubleListSwapPanel {

	private static final long serialVersionUID = 1L;

	public BeanDoubleListSwapPanel() {
		DescriptorRenderer renderer = new DescriptorRenderer();
		leftTable.setDefaultRenderer(Object.class, renderer);
		rightTable.setDefaultRenderer(Object.class, renderer);
	}

	private static class DescriptorRenderer extends DefaultTableCellRenderer {

		private static final long serialVersionUID = 1L;

		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {
			// Any other value, including null, is rendered as it is.
			Object shown = value instanceof BaseDescriptor ? GuiUtils.getName((BaseDescriptor) value) : value;
			return super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
		}
	}
}
