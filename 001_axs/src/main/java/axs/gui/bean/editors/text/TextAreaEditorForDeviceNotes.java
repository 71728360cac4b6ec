/*
 * Edits a long free-text note in a wrapped text area that sits in a scroll pane, which this editor
 * supplies as the panel of a toggle-button editor. Setting a non-empty value selects and shows the
 * toggle button, so an existing note is revealed at once. Once armed, the editor listens to its
 * document and marks the property changed on any edit, and destroy removes that listener again.
 * The text is valid when it has at most 4000 characters and, for a required property, is not
 * empty.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.button.ToggleButtonEditor;
import axs.gui.util.GuiConstants;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;

import com.google.common.base.Strings;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TextAreaEditorForDeviceNotes extends ToggleButtonEditor implements DocumentListener
{
    private final int ROWS = 21;
    private final int COLUMNS = 131;

    protected JTextArea textArea;

    /**
     * Creates textArea, so setValue, getValue, checkValidity and the listener methods all need
     * this to have run first.
     */
    protected JComponent getTogglePanel()
    {
        textArea = new JTextArea(ROWS, COLUMNS);
        textArea.setFont(textArea.getFont().deriveFont(12F));
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setBorder(BorderFactory.createLoweredBevelBorder());
        // This is the same 4000 figure that checkValidity tests the text length against.
        LimitedTextDocument doc = new LimitedTextDocument(4000);
        textArea.setDocument(doc);
        Color bg = (Color) UIManager.get("TextArea.background");
        bg = Color.WHITE;
        // A required property gets the required-field colour, any other gets white.
        if (getProperty().isRequired())
            bg = GuiConstants.REQUIRED_FIELD_COLOR;
        textArea.setBackground(bg);
        return new JScrollPane(textArea);
    }

    public Object getValue()
    {
        return textArea.getText();
    }

    public void setValue(Object obj)
    {
        // A null value becomes an empty string, so the length test and setText below always
        // receive a string.
        obj = Strings.nullToEmpty((String)obj);
	if ((((String)obj).length() > 0))
		{
                getToggleButton().setSelected(true);
		getToggleButton().show();
		}
	textArea.setText((String) obj);
    }

    public void arm()
    {
	// The isArmed guard keeps repeated arm calls from adding this listener twice, which would
	// report every edit twice.
	if (!isArmed())
            textArea.getDocument().addDocumentListener(this);

        super.arm();
    }

    public void setReadOnly(boolean isReadOnly)
    {
        setEnabled(!isReadOnly);

        if (!isReadOnly())
        	arm();

        super.setReadOnly(isReadOnly);
    }

    public void setEnabled(boolean bool)
    {
        textArea.setEnabled(bool);
    }

    public boolean checkValidity() throws FormException
    {
        if (textArea.getText().length() > 4000)
            return false;

        if (getProperty().isRequired() && StringUtils.isEmptyString(textArea.getText()))
            return false;

        return true;
    }

    public void destroy()
    {
        // Only an armed editor added the listener, so only then is there one to remove.
        if (isArmed())
    	    textArea.getDocument().removeDocumentListener(this);
    	super.destroy();
    }

    public void changedUpdate(DocumentEvent event)
    {
        setPropertyChanged(true);
    }

    public void insertUpdate(DocumentEvent event)
    {
        setPropertyChanged(true);
    }

    public void removeUpdate(DocumentEvent event)
    {
        setPropertyChanged(true);
    }
}
