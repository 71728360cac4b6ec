/*
 * Flags the editor as changed only when the new value is Boolean.TRUE; false, null or anything
 * else leaves the flag untouched.
 */
package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class CompositeEditorClosure implements PropertyChangeListener
{
    private final CompositeEditor editor;

    CompositeEditorClosure(CompositeEditor editor)
    {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if (Boolean.TRUE.equals(evt.getNewValue()))
        {
            editor.setPropertyChanged(true);
        }
    }
}
