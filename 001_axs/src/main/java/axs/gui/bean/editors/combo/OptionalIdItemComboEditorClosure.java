package axs.gui.bean.editors.combo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Enables the combo only while the check box is selected.
 */
final class OptionalIdItemComboEditorClosure implements ItemListener
{
	private final OptionalIdItemComboEditor editor;

	OptionalIdItemComboEditorClosure(OptionalIdItemComboEditor editor)
	{
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e)
	{
		editor.setEnabled(OptionalIdItemComboEditor.access$000(editor).isEnabled());
	}
}
