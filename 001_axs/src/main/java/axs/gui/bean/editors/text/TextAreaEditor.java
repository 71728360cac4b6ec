/*
 * Edits a string property in a word-wrapping text area of 6 rows by 55 columns inside a scroll
 * pane, tinted with the required-field colour when the property is required. When an emailEnabled
 * editor exists, its checkbox state enables or disables both the area and the property label.
 * Document edits mark the property changed once arm has registered the listener. The value is
 * valid only when it is under 255 characters and, for a required property, not empty.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiConstants;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TextAreaEditor extends PropertyEditor implements DocumentListener
{
    private final int ROWS = 6;

    private final int COLUMNS = 55;

    protected JTextArea textArea;

    /**
     * Last known checkbox state; it stays true when no checkbox is passed.
     */
    private boolean isEnabled = true;

    public void build()
    {
        super.build();

        textArea = new JTextArea(getRows(), getColumns());
        // getTextFont derives its font from textArea's current font, so it must run after the area
        // is created above.
        textArea.setFont(getTextFont());
        textArea.setLineWrap(isWrapped());
        textArea.setWrapStyleWord(isWrapStyleWord());
        textArea.setBorder(BorderFactory.createLoweredBevelBorder());

        Color c = (Color) UIManager.get("TextArea.background");
        if (this.getProperty().isRequired())
            c = GuiConstants.REQUIRED_FIELD_COLOR;
        textArea.setBackground(c);

        if (getEditor("emailEnabled") != null)
        {
            // The emailEnabled value is cast to Boolean and unboxed, so that editor must hold a
            // non-null Boolean.
            boolean b = (Boolean) getEditor("emailEnabled").getValue();
            this.setEnabled((JCheckBox) getEditor("emailEnabled").getComponentEditor());
            this.getPropertyLabel().setEnabled(b);
        }

        textArea.addKeyListener(new TextAreaEditorClosure(this));
    }

    protected boolean isWrapped()
    {
        return true;
    }

    protected boolean isWrapStyleWord()
    {
        return true;
    }

    protected int getRows()
    {
        return ROWS;
    }

    protected int getColumns()
    {
        return COLUMNS;
    }

    protected Font getTextFont()
    {
        // derive a 12pt font
        Font font = textArea.getFont().deriveFont(12f);
        return font;
    }

    /**
     * Wraps the area in a new scroll pane on every call.
     */
    public JComponent getComponentEditor()
    {
        JScrollPane scrollpane = new JScrollPane(textArea);
        return scrollpane;
    }

    public Object getValue()
    {
        return textArea.getText();
    }

    public void setValue(Object value)
    {
        textArea.setText((String) value);
    }

    public void arm()
    {
        if (!isArmed())
        {
            textArea.getDocument().addDocumentListener(this);
        }
        super.arm();
    }

    /**
     * Whether the editor is armed depends on the read-only state before super stores the new flag.
     */
    public void setReadOnly(boolean readOnly)
    {
        if (!isReadOnly())
            arm();

        super.setReadOnly(readOnly);
    }

    public void setEnabled(boolean v)
    {
        this.textArea.setEnabled(v);
    }

    public void setEnabled(JCheckBox e)
    {
        if (e != null)
            isEnabled = e.isSelected();

        this.setEnabled(isEnabled);
    }

    public boolean checkValidity() throws FormException
    {
        // A length of 255 or more is rejected, so at most 254 characters pass.
        if (textArea.getText().length() >= 255)
            return false;

        if (this.getProperty().isRequired() && StringUtils.isEmptyString(textArea.getText()))
            return false;

        return true;
    }

    public void changedUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    public void insertUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
        setPropertyChanged(true);
    }

    /**
     * Unregisters the document listener only if arm added it.
     */
    public void destroy()
    {
        if (isArmed())
        {
            textArea.getDocument().removeDocumentListener(this);
        }
        super.destroy();
    }
}
