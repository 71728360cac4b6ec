/*
 * Right-aligned text cell editor that trims surrounding whitespace from the committed value, so "
 * 123 " is stored as "123".
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class MyTextEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	final BiometricAppFramePanel panel;

	MyTextEditor(BiometricAppFramePanel panel) {
		super(new JTextField());
		this.panel = panel;
		((JTextField) getComponent()).setHorizontalAlignment(SwingConstants.RIGHT);
	}

	@Override
	public Object getCellEditorValue() {
		return ((String) super.getCellEditorValue()).trim();
	}
}
