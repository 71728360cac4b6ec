/*
 * Forwards the inner editor's events to its TransformerEditor. A propertyChanged of TRUE marks the
 * TransformerEditor changed. A value event is fired again with both old and new values passed
 * through the converter's revert.
 */
package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class TransformerEditorClosure implements PropertyChangeListener
{
    private final TransformerEditor editor;

    TransformerEditorClosure(TransformerEditor editor)
    {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if ("propertyChanged".equals(evt.getPropertyName()))
        {
            // A propertyChanged of FALSE is not forwarded, so this listener only ever sets the
            // flag.
            if (Boolean.TRUE.equals(evt.getNewValue()))
            {
                editor.setPropertyChanged(true);
            }
        }
        else if ("value".equals(evt.getPropertyName()))
        {
            TransformerEditor.Converter converter = TransformerEditor.access$000(editor);
            editor.fireValueChanged(converter.revert(evt.getOldValue()), converter.revert(evt.getNewValue()));
        }
    }
}
