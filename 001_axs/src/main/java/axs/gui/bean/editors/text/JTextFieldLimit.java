/*
 * Caps the length of an editor's text document by trimming each insertion to the room left under
 * the limit.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text document of an editor holding at most the given number of characters.
 */
public class JTextFieldLimit extends PlainDocument
{
	private static final long serialVersionUID = 1L;

	private final PropertyEditor editor;
	private final int limit;

	public JTextFieldLimit(PropertyEditor editor, int limit)
	{
		this.editor = editor;
		this.limit = limit;
	}

	public PropertyEditor getEditor()
	{
		return editor;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
	{
		if (str == null)
		{
			return;
		}
		// Example: with limit 10 and length 8, inserting "abcd" keeps "ab"; at length 10 or more
		// the insertion is dropped without error.
		int room = limit - getLength();
		if (room <= 0)
		{
			return;
		}
		super.insertString(offset, str.length() > room ? str.substring(0, room) : str, attr);
	}
}
