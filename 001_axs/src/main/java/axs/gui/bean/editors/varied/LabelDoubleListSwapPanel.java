package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.DoubleListSwapPanel;
import axs.gui.util.IdItem;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Swap panel of two lists of labelled items ({@link IdItem}) for an editor: the items
 * are shown by their label (or by the renderer given).
 */
public class LabelDoubleListSwapPanel extends DoubleListSwapPanel {

	private static final long serialVersionUID = 1L;

	private final PropertyEditor editor;

	/**
	 * @param editor the editor the panel belongs to
	 * @param renderer renderer of the items; null: their label
	 */
	public LabelDoubleListSwapPanel(PropertyEditor editor, TableCellRenderer renderer) {
		super();
		this.editor = editor;
		TableCellRenderer r = renderer != null ? renderer : new LabelRenderer();
		leftTable.setDefaultRenderer(Object.class, r);
		rightTable.setDefaultRenderer(Object.class, r);
	}

	/** Shows an item by its label. */
	private static class LabelRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			setText(value instanceof IdItem ? ((IdItem) value).getName() : value != null ? value.toString() : "");
			return this;
		}
	}
}
