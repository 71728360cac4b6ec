/*
 * Shows the editor only when the new value is XPointTypology.TOUCH and hides it for any other
 * value, null included.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.xpoint.XPointTypology;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The counters are shown only for the touch xpoints.
 */
final class CounterCfgEditorClosure implements PropertyChangeListener
{
    private final CounterCfgEditor editor;

    CounterCfgEditorClosure(CounterCfgEditor editor)
    {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        editor.setVisible(evt.getNewValue() == XPointTypology.TOUCH);
    }
}
