/*
 * Enables the identifier combo editor on every property change, without checking what changed or
 * whether the editor is read-only.
 */
package axs.gui.bean.editors.combo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class IdentifierComboEditorClosure implements PropertyChangeListener
{
	private final IdentifierComboEditor editor;

	IdentifierComboEditorClosure(IdentifierComboEditor editor)
	{
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		editor.setEnabled(true);
	}
}
