/*
 * Plain text table cell editor that starts editing on a single click instead of the text-field
 * default of two.
 */
package axs.gui.util.editor;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class StringTableCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public StringTableCellEditor() {
		super(new JTextField());
		setClickCountToStart(1);
	}
}
