/*
 * Tracks whether the user edited the short name. Document changes always mark the property
 * changed, but they set the modified flag only while the text field has focus, and setValue clears
 * the flag. When a sibling plate editor exists, build attaches a ShortNameListener to its
 * document.
 */
package axs.gui.bean.editors.text;

import javax.swing.event.DocumentEvent;

public class VehicleShortnameTextEditor extends TextFieldEditor {

	private TextFieldEditor plateEditor;
	private boolean modified;

	public VehicleShortnameTextEditor() {
		super();
	}

	@Override
	public void build() {
		super.build();
		plateEditor = (TextFieldEditor) getEditor("plate");
		if (plateEditor != null) {
			plateEditor.getDocument().addDocumentListener(
					new ShortNameListener(this, plateEditor));
		}
	}

	// document listener methods implementation
	public void changedUpdate(DocumentEvent e) {
		this.setPropertyChanged(true);
		if (textField.hasFocus())
			modified = true;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		this.setPropertyChanged(true);
		if (textField.hasFocus())
			modified = true;
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		this.setPropertyChanged(true);
		if (textField.hasFocus())
			modified = true;
	}

	@Override
	public void setValue(Object value) {
		modified = false;
		super.setValue(value);
	}

	/**
	 * Static read of the modified flag, callable from other classes in the same package.
	 */
	static boolean access$000(VehicleShortnameTextEditor editor) {
		return editor.modified;
	}
}
