/*
 * Rebuilds the short name of a person or a vehicle from its source fields on every document
 * change, joining the trimmed non-empty values with one space. The person constructor takes the
 * first and last name, the vehicle one the plate. Rebuilding stops once the editor reports itself
 * modified or is read only, so text the operator typed is kept.
 */
package axs.gui.bean.editors.text;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Fills the short name while the operator has not typed one: the first and the last name
 * of a person, the plate of a vehicle.
 */
class ShortNameListener implements DocumentListener
{
    private final TextFieldEditor editor;
    private final TextFieldEditor[] sources;

    ShortNameListener(ShortNameTextEditor editor, TextFieldEditor firstname, TextFieldEditor lastname)
    {
        this.editor = editor;
        this.sources = new TextFieldEditor[] { firstname, lastname };
    }

    ShortNameListener(VehicleShortnameTextEditor editor, TextFieldEditor plate)
    {
        this.editor = editor;
        this.sources = new TextFieldEditor[] { plate };
    }

    private boolean isModified()
    {
        if (editor instanceof ShortNameTextEditor)
        {
            return ((ShortNameTextEditor) editor).modified;
        }
        // The vehicle editor's modified state is read through
        // VehicleShortnameTextEditor.access$000.
        return VehicleShortnameTextEditor.access$000((VehicleShortnameTextEditor) editor);
    }

    private void refresh()
    {
        if (isModified() || editor.isReadOnly())
        {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (TextFieldEditor source : sources)
        {
            Object value = source.getValue();
            // Example: first name " Anna " and last name "Rossi" give "Anna Rossi"; an empty or
            // null first name gives just "Rossi", with no leading space.
            String text = value == null ? "" : value.toString().trim();
            if (text.length() > 0)
            {
                if (sb.length() > 0)
                {
                    sb.append(' ');
                }
                sb.append(text);
            }
        }
        editor.setValue(sb.toString());
    }

    public void changedUpdate(DocumentEvent e)
    {
        refresh();
    }

    public void insertUpdate(DocumentEvent e)
    {
        refresh();
    }

    public void removeUpdate(DocumentEvent e)
    {
        refresh();
    }
}
