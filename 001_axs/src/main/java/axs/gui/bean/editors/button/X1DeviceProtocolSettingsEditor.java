/*
 * Edits an X1DeviceProtocolSettings bean through three spinners and two right-aligned text fields
 * placed on the toggle panel that the superclass builds. createTogglePanel must run first, because
 * every other method uses the widgets it creates. setValue fills the widgets from a bean, getValue
 * builds a new bean from them, and checkValidity limits both time fields to 5..99. After arm
 * attaches listeners, any spinner change or text edit marks the property as changed, and destroy
 * detaches those listeners again.
 */
package axs.gui.bean.editors.button;

import axs.gui.swing.AxsSpinner;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.X1DeviceProtocolSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * @see axs.object.beans.X1DeviceProtocolSettings
 */

public class X1DeviceProtocolSettingsEditor extends PanelToggleButtonEditor implements ActionListener, ChangeListener, DocumentListener {

    /**
     * Maximum number of characters in each text field, enforced by the LimitedTextDocument that
     * buildTextField installs.
     */
    private final int DEFAULT_TEXT_LIMIT = 100;

    private static final Dimension SMALL_DIM = new Dimension(60, 25);

    private AxsSpinner leadingPad;

    private AxsSpinner anomalyCounter;

    private AxsSpinner failCounter;

    private JTextField sendTokenTimeTextField;

    private JTextField waitAckTimeField;

    public void createTogglePanel() {
        super.createTogglePanel();
        // The byte bounds suit the two byte-typed settings, while failCounter takes int bounds
        // because 1023 is outside the byte range of -128..127.
        leadingPad = new AxsSpinner((byte) 2, (byte) 10);
        failCounter = new AxsSpinner(1, 1023);
        anomalyCounter = new AxsSpinner((byte) 0, (byte) 120);
        sendTokenTimeTextField = buildTextField();
        waitAckTimeField = buildTextField();
        leadingPad.setPreferredSize(SMALL_DIM);
        failCounter.setPreferredSize(SMALL_DIM);
        anomalyCounter.setPreferredSize(SMALL_DIM);
        sendTokenTimeTextField.setPreferredSize(SMALL_DIM);
        waitAckTimeField.setPreferredSize(SMALL_DIM);
        //the counters are shown only in debug mode
        if(GuiProperties.isDebug()) {
            // These spinners are created even when hidden, and getValue still reads them, so
            // values from setValue are carried through unchanged.
            add("LegacyDevice.failCounter", failCounter);
            add("LegacyDevice.anomalyCounter", anomalyCounter);
            add("LegacyDevice.leadingPad", leadingPad);
        }
        add("LegacyDevice.sendTokenTime", sendTokenTimeTextField);
        add("LegacyDevice.waitAckTime", waitAckTimeField);
    }

    public Object getValue() {
        byte leadingPad = getByteSpinnerValue(this.leadingPad);
        byte anomalyCounter = getByteSpinnerValue(this.anomalyCounter);
        int failCounter = getIntSpinnerValue(this.failCounter);
        // Byte.valueOf throws NumberFormatException for text like "abc" or "200". checkValidity
        // keeps these values within 5..99, which fits in a byte.
        byte sendTokenTime = Byte.valueOf(sendTokenTimeTextField.getText().trim());
        byte waitAckTime = Byte.valueOf(waitAckTimeField.getText().trim());
        return new X1DeviceProtocolSettings(leadingPad, sendTokenTime, waitAckTime, anomalyCounter, failCounter);
    }

    public void setValue(Object value) {
        if (value == null) return;
        X1DeviceProtocolSettings protocolSettings = (X1DeviceProtocolSettings) value;
        leadingPad.setValue(protocolSettings.getLeadingPad());
        anomalyCounter.setValue(protocolSettings.getAnomalyCounter());
        this.failCounter.setValue(protocolSettings.getFailureCounter());
        sendTokenTimeTextField.setText(String.valueOf(protocolSettings.getSendTokenTime()));
        waitAckTimeField.setText(String.valueOf(protocolSettings.getWaitAckTime()));
    }

    public void setReadOnly(boolean isReadOnly) {
        // Editable panels get armed, so edits are reported only when the user can actually make
        // them.
        setEnabled(!isReadOnly);
        if (!isReadOnly) arm();
        super.setReadOnly(isReadOnly);
    }

    public void arm() {
        // Registration is skipped when isArmed already reports true, so a listener is never added
        // twice and no single edit fires two change notifications.
        if (!isArmed()) {
            anomalyCounter.addChangeListener(this);
            leadingPad.addChangeListener(this);
            failCounter.addChangeListener(this);
            waitAckTimeField.getDocument().addDocumentListener(this);
            sendTokenTimeTextField.getDocument().addDocumentListener(this);
        }
        super.arm();
    }

    private JTextField buildTextField() {
        JTextField textField = new JTextField();
        textField.setPreferredSize(new Dimension(160, 25));
        textField.setDocument(new LimitedTextDocument(DEFAULT_TEXT_LIMIT));
        textField.setBackground((Color) UIManager.get("TextField.background"));
        textField.addMouseListener(new CopyCutPasteMenu());
        textField.setHorizontalAlignment(JTextField.RIGHT);
        return textField;
    }

    private byte getByteSpinnerValue(AxsSpinner spinner) {
        return Byte.valueOf(spinner.getValue().toString());
    }

    private int getIntSpinnerValue(AxsSpinner spinner) {
        return Integer.valueOf(spinner.getValue().toString());
    }

    public boolean checkValidity() throws FormException {
        // An empty or non-numeric field parses to Integer.MIN_VALUE, which is below 5, so it fails
        // the same range check as a value such as 3. A value of 50 passes.
        int sendTokenTime = parseFieldValue(sendTokenTimeTextField);
        GuiUtils.checkValidRange("sendTokenTime", sendTokenTime, 5, 99);
        int waitAckTime = parseFieldValue(waitAckTimeField);
        GuiUtils.checkValidRange("waitAckTimeField", waitAckTime, 5, 99);
        return true;
    }

    // a value that cannot be read is reported as out of range
    private int parseFieldValue(JTextField field) {
        try {
            return Integer.parseInt(field.getText().trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
    }

    /**
     * All three document callbacks treat any edit as a change, including one that restores the
     * previous text.
     */
    public void changedUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void insertUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    public void removeUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }

    /**
     * Events from the three spinners registered in arm arrive here.
     */
    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }

    /**
     * Covers every widget, including the counters that stay hidden outside debug mode.
     */
    public void setEnabled(boolean b) {
        anomalyCounter.setEnabled(b);
        leadingPad.setEnabled(b);
        failCounter.setEnabled(b);
        sendTokenTimeTextField.setEnabled(b);
        waitAckTimeField.setEnabled(b);
    }

    public void destroy() {
        // Removal happens only when armed, mirroring the guard in arm, before the superclass does
        // its own cleanup.
        if (isArmed()) {
            anomalyCounter.removeChangeListener(this);
            leadingPad.removeChangeListener(this);
            failCounter.removeChangeListener(this);
            sendTokenTimeTextField.getDocument().removeDocumentListener(this);
            waitAckTimeField.getDocument().removeDocumentListener(this);
        }
        super.destroy();
    }
}
