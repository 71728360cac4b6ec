/*
 * Edits a ChorusTerminalSettings value through a mode combo, on-line display/gate/printer checks,
 * three rings spinners each paired with a use-default-sound check, and a display-time text field.
 * The constructor flags and GuiUtils.isXAM() decide in createTogglePanel which rows are added, but
 * every control is still created and read. getTerminalSettings turns the mode combo's index into
 * the batch and real-time transaction flags, and setTerminalSettings turns them back. arm attaches
 * listeners so edits mark the property changed, and action events also re-run onEnabled, which
 * keeps each rings spinner disabled while its use-default-sound check is selected.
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
import axs.object.beans.ChorusTerminalSettings;
import axs.util.StringUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class X1DeviceTerminalSettingsEditor extends PanelToggleButtonEditor 
implements ActionListener,DocumentListener,ChangeListener {
 
	private JComboBox onlineOfflineCombo;

	private JCheckBox onLineGateCheck;

	private JCheckBox onLineDisplayCheck;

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
     * When false, the use-default-sound checks and labels are not added beside the spinners, but
     * the checks are still created and their state still goes into getValue.
     */
    private final boolean isDefaultSoundSupported;

    /**
     * When false, neither the on-line display check nor the display-time field is added, yet
     * checkValidity still requires the time field to hold text.
     */
    private final boolean isOnlineDisplaySupported;

    private static final int MODE_OUT_OF_ORDER = 0;

    private static final int MODE_OFFLINE = 1;

    private static final int MODE_ONLINE = 2;

    private static final int MODE_SEMI_ONLINE = 3;

    /**
     * Item ids equal both the MODE_ constants and the items' array positions, which lets
     * getTerminalSettings and setTerminalSettings treat the combo index as the mode. Labels are
     * resolved once, when the class is initialised, and the array is shared by all instances.
     */
    private static final Object[] ONLINE_OFFLINE_COMBO = {
            new IdItem(MODE_OUT_OF_ORDER, ResourceManager.getString("LegacyDevice.modeOutOfOrder")),
            new IdItem(MODE_OFFLINE, ResourceManager.getString("LegacyDevice.modeOffline")),
            new IdItem(MODE_ONLINE, ResourceManager.getString("LegacyDevice.modeOnline")),
            new IdItem(MODE_SEMI_ONLINE, ResourceManager.getString("LegacyDevice.modeSemiOnline"))};
    
	
	public X1DeviceTerminalSettingsEditor() {
		// Defaults to showing both the default-sound checks and the on-line display rows.
		this(true,true);
	}
	
	
	
	public X1DeviceTerminalSettingsEditor(boolean isDefaultSoundSupported, boolean isOnlineDisplaySupported) {
		super();
		this.isDefaultSoundSupported = isDefaultSoundSupported;
		this.isOnlineDisplaySupported = isOnlineDisplaySupported;
	}



	/**
     * {@inheritDoc}
     */	
	protected void createTogglePanel() 
	{
        super.createTogglePanel();
		
		new Dimension(160, 25);
		Dimension d = new Dimension(60, 25);
		useDefaultSoundOkLabel = AxsPropertyUtils.newPropertyLabel("LegacyDevice.useDefaultSoundOk");
		useDefaultSoundNbLabel = AxsPropertyUtils.newPropertyLabel("LegacyDevice.useDefaultSoundNb");
		useDefaultSoundKoLabel = AxsPropertyUtils.newPropertyLabel("LegacyDevice.useDefaultSoundKo");
		onlineOfflineCombo = new OnlineOfflineCombo(this);
		onLineDisplayCheck = new AxsCheckBox();
		onLineGateCheck = new AxsCheckBox();
		onLinePrinterCheck = new AxsCheckBox();
		useDefaultSoundOkCheck = new AxsCheckBox();
        useDefaultSoundNbCheck = new AxsCheckBox();
        useDefaultSoundKoCheck = new AxsCheckBox();

		onLineRingsOkSpinner = new AxsSpinner((byte)0,(byte)0 ,(byte)3, 1);
		onLineRingsOkSpinner.setPreferredSize(d);

		onLineRingsNbSpinner = new AxsSpinner((byte)0,(byte)0, (byte)3, 1);
		onLineRingsNbSpinner.setPreferredSize(d);

		onLineRingsKoSpinner = new AxsSpinner((byte)0,(byte)0, (byte)7, 1);
		onLineRingsKoSpinner.setPreferredSize(d);

		onLineDisplayTimeField = new NumericTextField(2);
		onLineDisplayTimeField.setPreferredSize(d);
		onLineDisplayTimeField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
		Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		onLineDisplayTimeField.setBorder(border);

		add("LegacyDevice.modeOnLineOffline", onlineOfflineCombo);
		// The display check is shown only outside XAM and only when on-line display is supported;
		// under XAM the printer check and the Nb rings row below are hidden as well.
		if (!GuiUtils.isXAM() && isOnlineDisplaySupported)
		{
            add("LegacyDevice.onLineDisplay", onLineDisplayCheck);
        }

		add("LegacyDevice.onLineGate", onLineGateCheck);
		if (!GuiUtils.isXAM()) 
		{
            add("LegacyDevice.onLinePrinter", onLinePrinterCheck);
        }

		// With default sound supported, each rings row also carries its use-default-sound check
		// and label.
		if (isDefaultSoundSupported) 
		{
      		add("LegacyDevice.onLineRingsOk", onLineRingsOkSpinner, useDefaultSoundOkCheck, useDefaultSoundOkLabel);
      		if (!GuiUtils.isXAM()) 
      		{
                add("LegacyDevice.onLineRingsNb", onLineRingsNbSpinner, useDefaultSoundNbCheck, useDefaultSoundNbLabel);
            }
      		add("LegacyDevice.onLineRingsKo", onLineRingsKoSpinner, useDefaultSoundKoCheck, useDefaultSoundKoLabel);	
		} 
		else
		{
			add("LegacyDevice.onLineRingsOk", onLineRingsOkSpinner);
			if (!GuiUtils.isXAM()) 
			{
                add("LegacyDevice.onLineRingsNb", onLineRingsNbSpinner);
            }
	        add("LegacyDevice.onLineRingsKo", onLineRingsKoSpinner);		
		}

		if(isOnlineDisplaySupported)
		{	
			add("LegacyDevice.onLineDisplayTime", onLineDisplayTimeField);	
		}
    }
	
	  /**
     * {@inheritDoc}
     */     
     public boolean checkValidity() throws FormException
     {
         String timeStr = onLineDisplayTimeField.getText();
         if(StringUtils.isEmptyString(timeStr))
         {
        	 // il tempo è sempre obbligatorio indipendentemente all'esistenza del display sul terminale
        	 throw new FormException("Dialog.error.missingPropertyValue",
        			 new Object[]{ResourceManager.getString("LegacyDevice.onLineDisplayTime")});
         }
         // Byte.parseByte throws NumberFormatException for non-numeric text or values over 127
         // before the 1..99 range check runs; for example "0" fails the range check and "150"
         // fails parsing.
         byte timeValue = Byte.parseByte(timeStr);
         GuiUtils.checkValidRange(ResourceManager.getString("LegacyDevice.onLineDisplayTime"), timeValue, 1, 99);
         return true;
     }
     
     /**
      *{@inheritDoc}
      */ 
     @Override
     public boolean isVisible() {
    	 return super.isVisible();
    }
	
	/**
	 * {@inheritDoc}
	 */	
	public Object getValue() 
	{
		return getTerminalSettings();
	}
	
	private ChorusTerminalSettings getTerminalSettings()
	{
        ChorusTerminalSettings value = new ChorusTerminalSettings();
        // The index is compared directly with the MODE_ constants: semi-online (3) sets both
        // flags, offline (1) only batch, online (2) only real-time, and out of order (0) neither.
        int index = onlineOfflineCombo.getSelectedIndex();
        value.setBatchTransaction((index == MODE_OFFLINE) || (index == MODE_SEMI_ONLINE));
        value.setRealTimeTransaction((index == MODE_ONLINE) || (index == MODE_SEMI_ONLINE));
        // Remote enquiry is always true, and the table-disabled flag is the inverse of
        // getBoolean("sendConfiguration"), not taken from any control of this panel.
        value.setRemoteEnquiry(true);
        value.setTableDisabled(!getBoolean("sendConfiguration"));

        value.setOnLineDisplay(onLineDisplayCheck.isSelected());
        value.setOnLineGate(onLineGateCheck.isSelected());
        value.setOnLinePrinter(onLinePrinterCheck.isSelected());

        // Reading through toString and parseByte accepts whatever numeric type the spinner model
        // holds, as long as its text fits a byte.
        value.setOnLineRingsOk(Byte.parseByte(onLineRingsOkSpinner.getValue().toString()));
        value.setOnLineRingsNb(Byte.parseByte(onLineRingsNbSpinner.getValue().toString()));
        value.setOnLineRingsKo(Byte.parseByte(onLineRingsKoSpinner.getValue().toString()));

        // An empty field yields 5; because checkValidity rejects empty text, this default only
        // applies when getValue is called without validation. Non-numeric text makes Byte.valueOf
        // throw.
        if(onLineDisplayTimeField.getText().equals(""))
        {
            value.setOnLineDisplayTime((byte)5);
        }
        else
        {
            value.setOnLineDisplayTime(Byte.valueOf(onLineDisplayTimeField.getText()));
        }

        value.setUseDefaultSoundOk(useDefaultSoundOkCheck.isSelected());
        value.setUseDefaultSoundNb(useDefaultSoundNbCheck.isSelected());
        value.setUseDefaultSoundKo(useDefaultSoundKoCheck.isSelected());
        return value;
	}
	
    private void setTerminalSettings(ChorusTerminalSettings terminalSettings)
    {
        // For a new bean under XAM, the incoming settings object itself is changed to semi-online
        // (both flags true) before the combo is set.
        if(BeanUtils.isNew(getBean()) && GuiUtils.isXAM())
        {
            terminalSettings.setRealTimeTransaction(true);
            terminalSettings.setBatchTransaction(true);
        }

        // Reverses the mapping in getTerminalSettings: batch with real-time gives semi-online,
        // batch alone gives offline, real-time alone gives online, and neither gives out of order.
        if (terminalSettings.isBatchTransaction())
        {
            if (terminalSettings.isRealTimeTransaction())
            {
                onlineOfflineCombo.setSelectedIndex(MODE_SEMI_ONLINE);
            }
            else
            {
                onlineOfflineCombo.setSelectedIndex(MODE_OFFLINE);
            }
        }
        else
        {
            if (terminalSettings.isRealTimeTransaction())
            {
                onlineOfflineCombo.setSelectedIndex(MODE_ONLINE);
            }
            else
            {
                onlineOfflineCombo.setSelectedIndex(MODE_OUT_OF_ORDER);
            }
        }

        onLineDisplayCheck.setSelected(terminalSettings.isOnLineDisplay());
        onLineGateCheck.setSelected(terminalSettings.isOnLineGate());
        onLinePrinterCheck.setSelected(terminalSettings.isOnLinePrinter());

        onLineRingsOkSpinner.setValue(new Byte(terminalSettings.getOnLineRingsOk()));
        onLineRingsNbSpinner.setValue(new Byte(terminalSettings.getOnLineRingsNb()));
        onLineRingsKoSpinner.setValue(new Byte(terminalSettings.getOnLineRingsKo()));

        // Because the field is filled from the settings, a value given through setValue passes the
        // empty-text check even when the field is not shown.
        onLineDisplayTimeField.setText(String.valueOf(terminalSettings.getOnLineDisplayTime()));
        useDefaultSoundOkCheck.setSelected(terminalSettings.isUseDefaultSoundOk());
        useDefaultSoundNbCheck.setSelected(terminalSettings.isUseDefaultSoundNb());
        useDefaultSoundKoCheck.setSelected(terminalSettings.isUseDefaultSoundKo());
    }
	
	/**
	 * {@inheritDoc}
	 */	
	public void setValue(Object value) 
	{ 
		if(value == null)
        {
           return;
        }
	    setTerminalSettings((ChorusTerminalSettings)value);
	}
	
	/**
	 * {@inheritDoc}
	 */	
	public void setReadOnly(boolean readOnly) 
	{
		// Controls are enabled or disabled before arming and before the superclass records the
		// read-only state; going read-only leaves registered listeners in place.
		this.setEnabled(!readOnly);
		if(!readOnly)
        {
            arm();	
        }
		super.setReadOnly(readOnly);
	}
	
    /**
     * {@inheritDoc}
     */    
    public void arm()
    {
        // Registers this editor on all eleven controls only while isArmed() is false; destroy must
        // remove the same set.
        if(!isArmed())
        {
            onlineOfflineCombo.addActionListener(this);
            onLineDisplayCheck.addActionListener(this);
            onLineGateCheck.addActionListener(this);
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
    
	/*
     * ----------------------------------------- 
     * EVENT MANAGEMENT
     * -----------------------------------------
     */
	public void actionPerformed(ActionEvent e) 
	{
        // Besides marking the change, re-evaluates the rings spinners, so toggling a
        // use-default-sound check enables or disables its spinner at once; action events from the
        // other controls re-run the same check.
        setPropertyChanged(true);
        this.onEnabled(!isReadOnly());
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
	
	public void stateChanged(ChangeEvent e) 
	{
        setPropertyChanged(true);
	}
	
	/**
	 * {@inheritDoc}
	 */	
	public void setEnabled(boolean enabled) 
	{
        // The three rings spinners are not switched here directly; onEnabled decides their state
        // from the enabled flag and their checks.
        onlineOfflineCombo.setEnabled(enabled);
        onLineDisplayCheck.setEnabled(enabled);
        onLineGateCheck.setEnabled(enabled);
        onLinePrinterCheck.setEnabled(enabled);
        onLineDisplayTimeField.setEnabled(enabled);
        useDefaultSoundOkCheck.setEnabled(enabled);
        useDefaultSoundNbCheck.setEnabled(enabled);
        useDefaultSoundKoCheck.setEnabled(enabled);
        
        onEnabled(enabled);
	}
	
    @Override
    public void setPropertyChanged(boolean propertyChanged) 
    {
        super.setPropertyChanged(propertyChanged);
    }

    private void onEnabled(boolean isEnabled)
    {
        onEnabled(onLineRingsOkSpinner, useDefaultSoundOkCheck, isEnabled);
        onEnabled(onLineRingsNbSpinner, useDefaultSoundNbCheck, isEnabled);
        onEnabled(onLineRingsKoSpinner, useDefaultSoundKoCheck, isEnabled);
    }

    private void onEnabled(JSpinner spinner, JCheckBox checkBox, boolean isEnabled)
    {
        if(spinner != null && checkBox != null)
        {
            // A spinner is enabled only if the editor is enabled and its use-default-sound check
            // is clear; for example, enabled=true with the Ok check selected disables the Ok
            // spinner. setEnabled is called only when the state actually changes, and nothing
            // happens while either control is still null.
            isEnabled = isEnabled && (!checkBox.isSelected());
            if(isEnabled != spinner.isEnabled())
            {
                spinner.setEnabled(isEnabled);
            }
        }
    }
	
	/**
	 * {@inheritDoc}
	 */	
	public void destroy() 
	{
		// Removes exactly the listeners that arm added, and only if armed.
		if(isArmed())
		{
            onlineOfflineCombo.removeActionListener(this);
            onLineDisplayCheck.removeActionListener(this);
            onLineGateCheck.removeActionListener(this);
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
     * Prints the three on-line checks, the Ok and Ko rings values and the display time, in that
     * order; the cast requires a ChorusTerminalSettings, and the bean argument is not used.
     */
    @Override
    public String print(ExtCoreBean bean, Object value)
    {
        ChorusTerminalSettings terminalSettings = (ChorusTerminalSettings)value;
        StringBuffer toPrint = new StringBuffer();

        PrintUtils.add(toPrint, ResourceManager.getString("LegacyDevice.onLineDisplay"), terminalSettings.isOnLineDisplay());
        PrintUtils.add(toPrint, ResourceManager.getString("LegacyDevice.onLineGate"), terminalSettings.isOnLineGate());
        PrintUtils.add(toPrint, ResourceManager.getString("LegacyDevice.onLinePrinter"), terminalSettings.isOnLinePrinter());

        PrintUtils.add(toPrint, ResourceManager.getString("LegacyDevice.onLineRingsOk"), terminalSettings.getOnLineRingsOk());
        PrintUtils.add(toPrint, ResourceManager.getString("LegacyDevice.onLineRingsKo"), terminalSettings.getOnLineRingsKo());

        PrintUtils.add(toPrint, ResourceManager.getString("LegacyDevice.onLineDisplayTime"), terminalSettings.getOnLineDisplayTime());
        PrintUtils.removeLastChar(toPrint);
        return toPrint.toString().trim();
    }	

    /**
     * Package-level static access to the shared ONLINE_OFFLINE_COMBO array; callers receive the
     * same array object.
     */
    static Object[] access$000()
    {
        return ONLINE_OFFLINE_COMBO;
    }
	
}
