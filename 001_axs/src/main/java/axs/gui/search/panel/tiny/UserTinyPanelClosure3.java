/*
 * Intercepts Ctrl+V or Meta+V in the user field and pastes the clipboard lines as one
 * comma-separated list. The pasted text is cut so that the field ends at no more than 2000
 * characters.
 */
package axs.gui.search.panel.tiny;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

class UserTinyPanelClosure3 extends KeyAdapter {

	final UserTinyPanel panel;

	UserTinyPanelClosure3(UserTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if ((e.isControlDown() || e.isMetaDown()) && e.getKeyCode() == KeyEvent.VK_V) {
			JTextField field = panel.userField;
			// Runs of CR, LF and tab characters split the text, and each piece is trimmed with
			// empty pieces dropped. For example, "a\n\n b\t" becomes "a,b".
			String text = Joiner.on(',').join(Splitter.onPattern("[\\r\\n\\t]+").omitEmptyStrings().trimResults().split(panel.getClipboardContents()));
			// Selected text counts as free room because it will be replaced. For example, 1990
			// characters with 5 selected leaves 15.
			int room = 2000 - (field.getText().length() - (field.getSelectionEnd() - field.getSelectionStart()));
			if (text.length() > room)
				text = text.substring(0, Math.max(room, 0));
			field.replaceSelection(text);
			// Consuming the event keeps the default paste from inserting the raw clipboard text as
			// well.
			e.consume();
		}
	}
}
