package axs.gui.bean.editors.text;

import javax.swing.event.DocumentEvent;

/**
 * <p> Title: ShortNameTextEditor </p>
 * <p> Description: Shows the first and last name in a short textfield.
 * If either of the names changes, then the short name is refreshed </p>
 */

public class ShortNameTextEditor extends TextFieldEditor
{
    private ShortNameListener listener;

    protected boolean modified = false;

    public void build()
    {
        super.build();
        TextFieldEditor firstname = (TextFieldEditor) getEditor("firstname");
        TextFieldEditor lastname = (TextFieldEditor) getEditor("lastname");

        if (firstname != null && lastname != null)
        {
            listener = new ShortNameListener(this, firstname, lastname);
            firstname.getDocument().addDocumentListener(listener);
            lastname.getDocument().addDocumentListener(listener);
        }
    }


    public void changedUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
        if (textField.hasFocus())
            modified = true;
    }


    public void insertUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
        if (textField.hasFocus())
            modified = true;
    }


    public void removeUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
        if (textField.hasFocus())
            modified = true;
    }


    public void setValue(Object value)
    {
        modified = false;
        super.setValue(value);
    }

}
