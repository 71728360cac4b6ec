package axs.gui.bean.editors.combo;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Shows the label of a look and feel, its class name as tooltip.
 */
class LAFItemRenderer extends BasicComboBoxRenderer {
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value instanceof LAFItem ? ((LAFItem) value).getLabel() : value, index, isSelected, cellHasFocus);
		setToolTipText(value instanceof LAFItem ? ((LAFItem) value).getKey().getClassName() : null);
		return this;
	}
}
