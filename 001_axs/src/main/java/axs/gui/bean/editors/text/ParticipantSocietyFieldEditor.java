/*
 * Edits the participant society in a single-line text field capped at 100 characters, and fills a
 * blank entry with the default society from the meeting settings when the form is validated. build
 * creates the field, and every other method uses it, so build must run first. setReadOnly sets
 * editability and, when editable, arms the editor so that each insert, removal or attribute change
 * in the document marks the property changed. destroy unregisters that listener only if the editor
 * was armed, and validation never rejects input.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.MeetingSettings;
import axs.gui.util.exceptions.FormException;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Text box editor for the participant society; when left empty it is filled
 * with the default society from the meeting settings.
 * 
 */

public class ParticipantSocietyFieldEditor extends PropertyEditor
        implements DocumentListener {

    /**
     * Input component
     */
    protected JTextField textField;

    /**
     * Empty constructor
     */
    public ParticipantSocietyFieldEditor() {
    }


    @Override
    public void build() {
        super.build();

        // Until this assignment textField is null, so every other method in the class depends on
        // build having run.
        textField = createTextField();

    }

    protected JTextField createTextField() {
        JTextField textField = new JTextField();
        // The height is fixed at 25 pixels, while the width comes from getPreferredWidth so a
        // subclass can change it.
        textField.setPreferredSize(new Dimension(getPreferredWidth(), 25));
        // The document is swapped in before arm can run, because arm registers on whichever
        // document the field holds at that moment.
        textField.setDocument(getAppliedDocument());
        // getBackgroundColor reads getProperty(), so the property must already be set when build
        // runs.
        textField.setBackground((getBackgroundColor()));
        textField.addMouseListener(new CopyCutPasteMenu());

        return textField;
    }

    @Override
    public void destroy() {
        if (isArmed())
            textField.getDocument().removeDocumentListener(this);
        super.destroy();
    }

    @Override
    public JComponent getComponentEditor() {
        return textField;
    }

    @Override
    public Object getValue() {
        // The text is trimmed, so "  Rome " is returned as "Rome" and whitespace-only text as an
        // empty string, while the field itself keeps the spaces.
        return textField.getText().trim();
    }

    @Override
    public void setValue(Object value) {
        // A null value becomes an empty string, so the field never receives null text.
        textField.setText((value == null) ? "" : value.toString());
    }

    @Override
    public void setReadOnly(final boolean b) {
        super.setReadOnly(b);
        // Read-only is shown by making the field non-editable rather than disabling it; see
        // setEnabled below.
        setEnabled(!isReadOnly());
        if (!isReadOnly()) // if is not Read Only I need to initialize the
                          // document listener
            arm();
    }

    @Override
    public final void arm() {
        // Checking isArmed first keeps repeated setReadOnly(false) calls from adding this listener
        // a second time.
        if (!isArmed()) {
            textField.getDocument().addDocumentListener(this);
        }
        super.arm();
    }


    @Override
    public void insertUpdate(DocumentEvent de) {
        setPropertyChanged(true);
    }

    @Override
    public void removeUpdate(DocumentEvent de) {
        setPropertyChanged(true);
    }

    @Override
    public void changedUpdate(DocumentEvent de) {
        setPropertyChanged(true);
    }

    @Override
    public boolean checkValidity() throws FormException {
        // Whitespace-only text counts as empty and is replaced.
        if (textField.getText().trim().length() == 0) {

            String defaultSociety="";

            MeetingSettings settings = new MeetingSettings();
            try {
                // A fresh settings object is passed in and the loaded result replaces it; if
                // loading throws, the catch below leaves the field blank.
                settings = (MeetingSettings) ServiceManager.instance().loadSettings(MeetingSettings.CFG_SETTINGS_NAME,settings);

                defaultSociety=settings.getDefaultSociety();
                // setValue changes the document, so an armed editor also marks the property
                // changed here.
                setValue(defaultSociety);
            } catch (Exception ex) {
            }

            // Both branches return true, so this check never blocks the form.
            return true;
        }
        return true;
    }

    public Document getDocument() {
        return textField.getDocument();
    }

 

    protected Document getAppliedDocument() {
        return new LimitedTextDocument(getTextLimit());
    }

  

    protected int getPreferredWidth() {
        return 250;
    }

    protected int getTextLimit() {
        return 100;
    }

    protected Color getBackgroundColor() {
        // Required properties get the highlight color; otherwise the look-and-feel's default text
        // field background is used.
        return (getProperty().isRequired() ? GuiConstants.REQUIRED_FIELD_COLOR : (Color) UIManager
                .get("TextField.background"));
    }

    @Override
    public void setEnabled(boolean b) {
        textField.setEditable(b);

        if (!b) {
            // When not editable, the disabled text color is applied while the field stays enabled.
            textField.setForeground(textField.getDisabledTextColor());
        } else {
            textField.setForeground((Color) UIManager
                    .get("TextField.foreground"));
        }
    }

    /*****************************************************************
     * Method to give focus to this editor
     *****************************************************************/
    public void requestFocus() {
        textField.requestFocus();
    }
}
