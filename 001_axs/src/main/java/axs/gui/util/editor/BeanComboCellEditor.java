/*
 * Table cell editor showing a combo box of BaseDescriptors drawn by DescriptorComboRenderer; the
 * no-argument form starts empty.
 */
package axs.gui.util.editor;

import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class BeanComboCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public BeanComboCellEditor() {
		this(new BaseDescriptor[0]);
	}

	public BeanComboCellEditor(BaseDescriptor[] values) {
		super(new JComboBox(new DefaultComboBoxModel(values)));
		((JComboBox) getComponent()).setRenderer(new DescriptorComboRenderer());
	}

	/**
	 * Swaps in a whole new model, so later edits offer the new values, and the new model starts
	 * with its first value selected.
	 */
	public void setValues(BaseDescriptor[] values) {
		((JComboBox) getComponent()).setModel(new DefaultComboBoxModel(values));
	}
}
