/*
 * Edits a fixed-length numeric code in a JFormattedTextField driven by a MaskFormatter built from
 * getCiphers() digit positions. build installs the mask and sets size, right alignment and the
 * required-field background. arm and destroy pair the document listener registration that flags
 * the property as changed on each edit, and values pass in and out as plain strings.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.utilities.strings.StringBuilder;

import java.awt.Color;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.MaskFormatter;

public class TlaPinCodeEditor extends PropertyEditor implements DocumentListener{

    private JFormattedTextField textField;
    
    public void build() {
        super.build();
        this.textField = new JFormattedTextField();
        
        MaskFormatter formatter = new MaskFormatter();
        // Unfilled positions show as 0, so a partly typed code reads with zeros in the empty
        // slots.
        formatter.setPlaceholderCharacter('0');
        
        textField.setPreferredSize(new Dimension(160,25));
        textField.setHorizontalAlignment(JTextField.RIGHT);
        Color backgroundColor = (Color)UIManager.get("TextField.background");
        if (getProperty().isRequired()) backgroundColor = GuiConstants.REQUIRED_FIELD_COLOR;
        textField.setBackground(backgroundColor);
        
        // The mask has one '#' per digit, each accepting only a digit; with the default of 6 it is
        // ######.
        int ciphers = getCiphers();
        StringBuilder mask = new StringBuilder();
        for(int i=0;i<ciphers;i++){
            mask.append("#");
        }
        try {
            formatter.setMask(mask.toString());
            formatter.install(textField);
        } catch (ParseException ex) {
            GuiLogger.printEx(ex);
        }
    }

    @Override
    public JComponent getComponentEditor() { return this.textField; }

    @Override
    public Object getValue() { return textField.getText();}

    @Override
    public void setValue(Object value) { this.textField.setText((String)value); }

    @Override
    public void arm() {
         if (!isArmed())
            textField.getDocument().addDocumentListener(this);
        super.arm();
    }

    @Override
    public void destroy() {
        if (isArmed())
            textField.getDocument().removeDocumentListener(this);
        super.destroy();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        // isReadOnly() here still holds the previous flag, because super.setReadOnly runs last.
        setEnabled(!readOnly);
        if(!isReadOnly())
            arm();
        super.setReadOnly(readOnly);

    }

    public void setEnabled(boolean enabled) { this.textField.setEnabled(enabled); }

    /**
     * Subclasses override this to change the code length; build reads it once when creating the
     * mask.
     */
    protected int getCiphers() { return 6; }
    
    public void changedUpdate(DocumentEvent e) { setPropertyChanged(true); }
    public void insertUpdate(DocumentEvent e) { setPropertyChanged(true); }
    public void removeUpdate(DocumentEvent e) { setPropertyChanged(true); }
    
}
