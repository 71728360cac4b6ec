package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.Descriptor;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Default renderer of the combo editors: the name of a descriptor, the text of any other value.
 */
class ComboRenderer extends BasicComboBoxRenderer
{
	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		Object text = value;
		if (value instanceof Descriptor)
		{
			text = GuiUtils.getName((Descriptor) value);
			setToolTipText(GuiUtils.getTooltip((Descriptor) value));
		}
		else
		{
			setToolTipText(null);
		}
		return super.getListCellRendererComponent(list, text == null ? "" : text, index, isSelected, cellHasFocus);
	}
}
