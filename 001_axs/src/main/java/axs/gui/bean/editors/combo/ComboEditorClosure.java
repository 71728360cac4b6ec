/*
 * Keeps the last selected value of a combo editor. On each new selection it replaces that value
 * with the current one and fires a value change from old to new.
 */
package axs.gui.bean.editors.combo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ComboEditorClosure implements ItemListener
{
	private final ComboEditor editor;

	ComboEditorClosure(ComboEditor editor)
	{
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e)
	{
		// A change of selection also sends a deselect event for the previous item, and skipping it
		// keeps the change from firing twice.
		if (e.getStateChange() != ItemEvent.SELECTED)
		{
			return;
		}
		Object oldSelection = ComboEditor.access$000(editor);
		Object newSelection = editor.getValue();
		ComboEditor.access$002(editor, newSelection);
		editor.fireValueChanged(oldSelection, newSelection);
	}
}
