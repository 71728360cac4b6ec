/*
 * Table cell editor offering a fixed set of IdItems in a combo box drawn by IdItemComboRenderer.
 * The no-argument form starts with an empty list.
 */
package axs.gui.util.editor;

import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class IdItemComboCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public IdItemComboCellEditor() {
		this(new IdItem[0]);
	}

	public IdItemComboCellEditor(IdItem[] items) {
		super(new JComboBox(new DefaultComboBoxModel(items)));
		((JComboBox) getComponent()).setRenderer(new IdItemComboRenderer());
	}
}
