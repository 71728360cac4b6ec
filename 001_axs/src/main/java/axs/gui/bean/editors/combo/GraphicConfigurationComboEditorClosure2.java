/*
 * Passes the new typology to access$100 when the changed value is an XPointTypology. Null and any
 * other values are ignored.
 */
package axs.gui.bean.editors.combo;

import axs.db.types.xpoint.XPointTypology;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class GraphicConfigurationComboEditorClosure2 implements PropertyChangeListener
{
	private final GraphicConfigurationComboEditor editor;

	GraphicConfigurationComboEditorClosure2(GraphicConfigurationComboEditor editor)
	{
		this.editor = editor;
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		if (evt.getNewValue() instanceof XPointTypology)
		{
			GraphicConfigurationComboEditor.access$100(editor, (XPointTypology) evt.getNewValue());
		}
	}
}
