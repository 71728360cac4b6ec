/*
 * On any item event, selection and deselection alike, flags the editor's property as changed; it
 * never clears the flag.
 */
package axs.gui.bean.editors.combo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OptionalIdItemComboEditorClosure2 implements ItemListener
{
	private final OptionalIdItemComboEditor editor;

	OptionalIdItemComboEditorClosure2(OptionalIdItemComboEditor editor)
	{
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e)
	{
		editor.setPropertyChanged(true);
	}
}
