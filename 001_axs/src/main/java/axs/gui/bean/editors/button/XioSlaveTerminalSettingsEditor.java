/*
 * Edits an XioTerminalSettings object through a toggle panel of printer, ring-count, default-sound
 * and display-time widgets, and renders one as text for printing. setValue stores the incoming
 * object and copies its fields into the widgets. getValue writes the widget states back into that
 * same object, or into a fresh one when nothing was loaded. arm makes this editor the listener of
 * every widget so that any edit marks the property changed, and destroy detaches it again. Each
 * ring spinner is enabled only while the editor is enabled and its paired default-sound box is
 * unchecked.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.components.varied.NumericTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.XioTerminalSettings;
import axs.util.StringUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The editor itself serves as the action, change and document listener, so one instance handles
 * the check boxes, the spinners and the text field.
 */
public class XioSlaveTerminalSettingsEditor extends PanelToggleButtonEditor
        implements ActionListener, DocumentListener, ChangeListener {

    private JCheckBox onLinePrinterCheck;
    private JSpinner onLineRingsOkSpinner;
    private JSpinner onLineRingsNbSpinner;
    private JSpinner onLineRingsKoSpinner;
    private NumericTextField onLineDisplayTimeField;
    private JCheckBox useDefaultSoundOkCheck;
    private JCheckBox useDefaultSoundNbCheck;
    private JCheckBox useDefaultSoundKoCheck;
    private JLabel useDefaultSoundOkLabel;
    private JLabel useDefaultSoundNbLabel;
    private JLabel useDefaultSoundKoLabel;
    
    /**
     * Decides whether the OK, NB and KO ring rows also carry a default-sound check box and label;
     * the check boxes are created, read and written either way.
     */
    private final boolean isDefaultSoundSupported;
    /**
     * Decides whether the display-time row is added; the field is still read by getValue and
     * checkValidity when it is not shown.
     */
    private final boolean isOnlineDisplaySupported;
    /**
     * Last object passed to setValue; getValue mutates and returns this same instance, so fields
     * this editor has no widget for, such as display, gate and the transaction flags, keep their
     * loaded values.
     */
    private XioTerminalSettings loadedSettings;

	private static final int MODE_OUT_OF_ORDER = 0;
	private static final int MODE_OFFLINE = 1;
	private static final int MODE_ONLINE = 2;
	private static final int MODE_SEMI_ONLINE = 3;
    
	private static final Object[] ONLINE_OFFLINE_COMBO = new Object[] { 
		new IdItem(MODE_OUT_OF_ORDER, ResourceManager.getString("LegacyDevice.modeOutOfOrder")),
		new IdItem(MODE_OFFLINE, ResourceManager.getString("LegacyDevice.modeOffline")),
		new IdItem(MODE_ONLINE, ResourceManager.getString("LegacyDevice.modeOnline")),
		new IdItem(MODE_SEMI_ONLINE, ResourceManager.getString("LegacyDevice.modeSemiOnline"))
	};    

    /**
     * Defaults to showing both the default-sound controls and the display-time row.
     */
    public XioSlaveTerminalSettingsEditor() {
        this(true, true);
    }

    public XioSlaveTerminalSettingsEditor(boolean isDefaultSoundSupported, boolean isOnlineDisplaySupported) {
        this.isDefaultSoundSupported = isDefaultSoundSupported;
        this.isOnlineDisplaySupported = isOnlineDisplaySupported;
    }

    /**
     * Widgets are created here, so setValue, getValue, arm and setEnabled dereference null fields
     * if they are called before this method has run.
     */
    protected void createTogglePanel() {
        super.createTogglePanel();
        // Shared preferred size of 60 by 25 pixels for the three spinners and the display-time
        // field.
        Dimension d = new Dimension(60, 25);
      
        useDefaultSoundOkLabel =
            AxsPropertyUtils.newPropertyLabel("LegacyDevice.useDefaultSoundOk");
        useDefaultSoundNbLabel =
            AxsPropertyUtils.newPropertyLabel("LegacyDevice.useDefaultSoundNb");
        useDefaultSoundKoLabel =
            AxsPropertyUtils.newPropertyLabel("LegacyDevice.useDefaultSoundKo");
        onLinePrinterCheck = new AxsCheckBox();
        useDefaultSoundOkCheck = new AxsCheckBox();
        useDefaultSoundNbCheck = new AxsCheckBox();
        useDefaultSoundKoCheck = new AxsCheckBox();
        onLineRingsOkSpinner = new AxsSpinner((byte) 0, (byte) 0, (byte) 3, 1);
        onLineRingsOkSpinner.setPreferredSize(d);
        onLineRingsNbSpinner = new AxsSpinner((byte) 0, (byte) 0, (byte) 3, 1);
        onLineRingsNbSpinner.setPreferredSize(d);
        onLineRingsKoSpinner = new AxsSpinner((byte) 0, (byte) 0, (byte) 7, 1);
        onLineRingsKoSpinner.setPreferredSize(d);
        onLineDisplayTimeField = new NumericTextField(2);
        onLineDisplayTimeField.setPreferredSize(d);
        // The display-time field is tinted as required, which matches checkValidity rejecting an
        // empty value.
        onLineDisplayTimeField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
        Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
        onLineDisplayTimeField.setBorder(border);
        // XAM version skips printer and NB.
        if (!GuiUtils.isXAM()) {
            add("LegacyDevice.onLinePrinter", onLinePrinterCheck);
        }

        // With default-sound support each ring row gets its spinner, check box and label side by
        // side; without it only the spinner is added.
        if (isDefaultSoundSupported) {
            add("LegacyDevice.onLineRingsOk", onLineRingsOkSpinner, useDefaultSoundOkCheck, useDefaultSoundOkLabel);
            // In XAM mode the printer and NB rows are not added, but their widgets still exist, so
            // getValue writes back whatever setValue loaded into them.
            if (!GuiUtils.isXAM()) {
                add("LegacyDevice.onLineRingsNb", onLineRingsNbSpinner, useDefaultSoundNbCheck, useDefaultSoundNbLabel);
            }
            add("LegacyDevice.onLineRingsKo", onLineRingsKoSpinner, useDefaultSoundKoCheck, useDefaultSoundKoLabel);
        } else {
            add("LegacyDevice.onLineRingsOk", onLineRingsOkSpinner);
            if (!GuiUtils.isXAM()) {
                add("LegacyDevice.onLineRingsNb", onLineRingsNbSpinner);
            }
            add("LegacyDevice.onLineRingsKo", onLineRingsKoSpinner);
        }
      
        if (isOnlineDisplaySupported) {
            add("LegacyDevice.onLineDisplayTime", onLineDisplayTimeField);
        }
    }
    
    /**
     * Only the display-time text is checked: empty text raises a FormException naming the field,
     * otherwise the parsed byte goes to GuiUtils.checkValidRange with bounds 1 and 99. For
     * example, "0" parses to 0 and falls below the lower bound.
     */
    public boolean checkValidity() throws FormException {
        String displayTime = onLineDisplayTimeField.getText();
        if (StringUtils.isEmptyString(displayTime)) {
            throw new FormException("Dialog.error.missingPropertyValue",
                new Object[] { ResourceManager.getString("LegacyDevice.onLineDisplayTime")});
        }
        byte onLineDisplayTimeVal = Byte.parseByte(displayTime);
        GuiUtils.checkValidRange(ResourceManager.getString("LegacyDevice.onLineDisplayTime"), 
            onLineDisplayTimeVal, 1, 99);
        return true;
    }

    public boolean isVisible() {
        return super.isVisible();
    }

    public Object getValue() {
        return getTerminalSettings();
    }
    
    /**
     * Reuses loadedSettings so that unedited fields survive. Remote enquiry is always switched on,
     * and the table-disabled flag is the inverse of the panel's sendConfiguration property.
     */
    private XioTerminalSettings getTerminalSettings() {
        XioTerminalSettings terminalSettings =
            loadedSettings != null ? loadedSettings : new XioTerminalSettings();
        terminalSettings.setRemoteEnquiry(true);
        terminalSettings.setTableDisabled(!getBoolean("sendConfiguration"));
        
        terminalSettings.setOnLinePrinter(onLinePrinterCheck.isSelected());
        	
        // Spinner values are read through toString and parsed as bytes, so a spinner showing 2
        // stores (byte) 2.
        terminalSettings.setOnLineRingsOk(Byte.parseByte(onLineRingsOkSpinner.getValue().toString()));
        terminalSettings.setOnLineRingsNb(Byte.parseByte(onLineRingsNbSpinner.getValue().toString()));
        terminalSettings.setOnLineRingsKo(Byte.parseByte(onLineRingsKoSpinner.getValue().toString()));
        // An empty display-time field falls back to 5 instead of failing, so getValue works even
        // before checkValidity has passed; text "12" is stored as 12.
        if (onLineDisplayTimeField.getText().equals("")) {
                terminalSettings.setOnLineDisplayTime( (byte)5 );
        }
        else {
    	terminalSettings.setOnLineDisplayTime(Byte.valueOf(onLineDisplayTimeField.getText()));
        }
        
        terminalSettings.setUseDefaultSoundOk(useDefaultSoundOkCheck.isSelected());
        terminalSettings.setUseDefaultSoundNb(useDefaultSoundNbCheck.isSelected());
        terminalSettings.setUseDefaultSoundKo(useDefaultSoundKoCheck.isSelected());
        
        return terminalSettings;
    }
    
    /**
     * Keeps a reference to the given object, so the XAM defaults below change the caller's
     * instance, and the next getValue returns that instance. If the editor is already armed, the
     * spinner and text updates here can fire the listeners and mark the property changed.
     */
    private void setTerminalSettings(XioTerminalSettings terminalSettings) {
        loadedSettings = terminalSettings;
        // XAM: new terminals default to real-time and batch transactions
        if (BeanUtils.isNew(getBean()) && GuiUtils.isXAM()) {
            terminalSettings.setRealTimeTransaction(true);
            terminalSettings.setBatchTransaction(true);
        }    	
        onLinePrinterCheck.setSelected(terminalSettings.isOnLinePrinter());
        onLineRingsOkSpinner.setValue(new Byte(terminalSettings.getOnLineRingsOk()));
        onLineRingsNbSpinner.setValue(new Byte(terminalSettings.getOnLineRingsNb()));
        onLineRingsKoSpinner.setValue(new Byte(terminalSettings.getOnLineRingsKo()));
        onLineDisplayTimeField.setText(String.valueOf(terminalSettings.getOnLineDisplayTime()));
        	
        useDefaultSoundOkCheck.setSelected(terminalSettings.isUseDefaultSoundOk());
        useDefaultSoundNbCheck.setSelected(terminalSettings.isUseDefaultSoundNb());
        useDefaultSoundKoCheck.setSelected(terminalSettings.isUseDefaultSoundKo());
    }

    /**
     * A null value is ignored, leaving the widgets and loadedSettings as they were.
     */
    public void setValue(Object value) {
        if (value == null) {
            return;
        }
        setTerminalSettings((XioTerminalSettings) value);
    }
    
    /**
     * Widgets are enabled or disabled before the parent updates its read-only state; leaving
     * read-only also arms the listeners.
     */
    public void setReadOnly(boolean readOnly) {
    	this.setEnabled(!readOnly);
        if (!readOnly) {
            arm();
        }
        super.setReadOnly(readOnly);
    }

    /**
     * The isArmed check keeps the listeners from being added a second time when arm runs again,
     * for example on a later switch out of read-only mode.
     */
    public void arm() {
        if (!isArmed()) {
            onLinePrinterCheck.addActionListener(this);
            onLineRingsOkSpinner.addChangeListener(this);
            onLineRingsNbSpinner.addChangeListener(this);
            onLineRingsKoSpinner.addChangeListener(this);
            onLineDisplayTimeField.getDocument().addDocumentListener(this);
            useDefaultSoundOkCheck.addActionListener(this);
            useDefaultSoundNbCheck.addActionListener(this);
            useDefaultSoundKoCheck.addActionListener(this);
        }
        super.arm();
    }

    /**
     * Fired by the four check boxes. Besides marking the change, it re-applies spinner enablement,
     * so checking a default-sound box at once disables its ring spinner.
     */
    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
        onEnabled(!isReadOnly());
    }
    
    public void changedUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }
    
    public void insertUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }
    
    public void removeUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }
    
    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }

    /**
     * Spinners are not enabled directly here; onEnabled derives their state from the matching
     * default-sound box.
     */
    public void setEnabled(boolean enabled) {
        onLinePrinterCheck.setEnabled(enabled);
        onLineDisplayTimeField.setEnabled(enabled);
        useDefaultSoundOkCheck.setEnabled(enabled);
        useDefaultSoundNbCheck.setEnabled(enabled);
        useDefaultSoundKoCheck.setEnabled(enabled); 
        onEnabled(enabled);
    }
    
    public void setPropertyChanged(boolean propertyChanged) {
        super.setPropertyChanged(propertyChanged); 
    }
    
    /**
     * Applies the spinner-versus-check-box rule to the OK, NB and KO pairs in turn.
     */
    private void onEnabled(boolean enabled) {
        onEnabled(onLineRingsOkSpinner, useDefaultSoundOkCheck, enabled);
        onEnabled(onLineRingsNbSpinner, useDefaultSoundNbCheck, enabled);
        onEnabled(onLineRingsKoSpinner, useDefaultSoundKoCheck, enabled);
    }
    
    /**
     * The spinner is only editable while the matching default-sound box is unchecked.
     */
    private void onEnabled(JSpinner spinner, 
        JCheckBox dualCheckBox, boolean enabled) {
        // Returns early when the widgets have not been built yet by createTogglePanel.
        if (spinner == null || dualCheckBox == null) {
            return;
        }
        // With enabled true and the box checked this gives false, so the spinner is greyed out;
        // with enabled false the result is always false.
        boolean isEnabled = enabled && !dualCheckBox.isSelected();
        if (spinner.isEnabled() != isEnabled) {
            spinner.setEnabled(isEnabled);
        }
    }

    /**
     * Mirrors arm: listeners are removed only if they were added, then the parent is torn down.
     */
    public void destroy() {
        if (isArmed()) {
            onLinePrinterCheck.removeActionListener(this);
            onLineRingsOkSpinner.removeChangeListener(this);
            onLineRingsNbSpinner.removeChangeListener(this);
            onLineRingsKoSpinner.removeChangeListener(this);
            onLineDisplayTimeField.getDocument().removeDocumentListener(this);
            useDefaultSoundOkCheck.removeActionListener(this);
            useDefaultSoundNbCheck.removeActionListener(this);
            useDefaultSoundKoCheck.removeActionListener(this);
        }
        super.destroy();
    }

	/**
	 * Prints display, gate, printer, the OK and KO ring counts and the display time from the given
	 * value; the NB ring count and the default-sound flags are not printed, and the widgets are
	 * not consulted.
	 */
	public String print(ExtCoreBean targetBean, Object value) {
		XioTerminalSettings props = (XioTerminalSettings)value;
	
		final StringBuffer sb = new StringBuffer();
		
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplay"), props.isOnLineDisplay());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineGate"), props.isOnLineGate()    );
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLinePrinter"), props.isOnLinePrinter());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsOk"), props.getOnLineRingsOk());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsKo"), props.getOnLineRingsKo());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplayTime"), props.getOnLineDisplayTime());
		PrintUtils.removeLastChar(sb);
		return sb.toString().trim();
	}

}
