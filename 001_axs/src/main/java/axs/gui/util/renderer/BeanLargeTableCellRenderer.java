/*
 * Table cell renderer that shows a value as its name with description through
 * DescriptorComboRenderer, and can be disabled independently of the table.
 */
package axs.gui.util.renderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class BeanLargeTableCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	private boolean rendererEnabled = true;

	/**
	 * Only records the flag; the component's real enabled state is applied per cell while
	 * rendering.
	 */
	public void setEnabled(boolean enabled) {
		this.rendererEnabled = enabled;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setText(DescriptorComboRenderer.getNameWithDescription(value));
		// Calls super.setEnabled to bypass the override above, so a cell looks enabled only when
		// both this flag and the table are enabled.
		super.setEnabled(rendererEnabled && table.isEnabled());
		return this;
	}
}
