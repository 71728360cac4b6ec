/*
 * Plain-text contents editor in a monospaced font at the current size, with four-column tabs; null
 * contents load as empty text.
 */
package axs.gui.bean.editors.varied;

import java.awt.Font;

import javax.swing.JTextArea;

/** Edits a configuration file as plain text (shell scripts). */
public class TextAreaContentsEditor extends JTextArea implements ContentsEditor {

	private static final long serialVersionUID = 1L;

	public TextAreaContentsEditor() {
		super();
		setFont(new Font(Font.MONOSPACED, Font.PLAIN, getFont().getSize()));
		setTabSize(4);
	}

	@Override
	public String marshalContents() {
		return getText();
	}

	@Override
	public void unmarshalContents(String contents) {
		setText(contents != null ? contents : "");
		// Moves the caret to the start so the view opens at the top.
		setCaretPosition(0);
	}
}
