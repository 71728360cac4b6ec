/*
 * Table cell editor whose combo box of StringItems, drawn by StringItemComboRenderer, starts with
 * an empty model.
 */
package axs.gui.util.editor;

import axs.gui.util.renderer.StringItemComboRenderer;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class StringItemComboCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public StringItemComboCellEditor() {
		super(new JComboBox(new DefaultComboBoxModel()));
		((JComboBox) getComponent()).setRenderer(new StringItemComboRenderer());
	}
}
