/*
 * Edits a ChorusTerminalSettings through a four-mode combo, gate and printer checkboxes, and three
 * byte-valued rings spinners. The combo mode is stored as two flags, batch and real-time: offline
 * is batch only, online is real-time only, semi-online is both, and out of order is neither.
 * getTerminalSettings and setTerminalSettings convert between the mode and the flags in opposite
 * directions. The printer checkbox and the rings-Nb spinner are added to the panel only under some
 * conditions, but they are always created, loaded and read. A hidden control therefore passes its
 * loaded value through unchanged. Listeners are attached once in arm, and any change raises the
 * property-changed flag.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.ChorusTerminalSettings;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AxDoorTerminalSettingsEditor extends PanelToggleButtonEditor implements
    ActionListener,
    DocumentListener,
    ChangeListener
{
    
    private JComboBox onlineOfflineCombo;
    private JCheckBox onLineGateCheck;
    private JCheckBox onLinePrinterCheck;
    private JSpinner onLineRingsOkSpinner;
    private JSpinner onLineRingsNbSpinner;
    private JSpinner onLineRingsKoSpinner;

    /**
     * These ids are also combo indices, because ONLINE_OFFLINE_COMBO lists the items in the same
     * order. getSelectedIndex and setSelectedIndex rely on this, so the two must be kept in step.
     */
    private static final int MODE_OUT_OF_ORDER = 0;
    private static final int MODE_OFFLINE = 1;
    private static final int MODE_ONLINE = 2;
    private static final int MODE_SEMI_ONLINE = 3;

    /**
     * Labels are resolved through ResourceManager once, when the class is initialised.
     */
    static private final Object[] ONLINE_OFFLINE_COMBO = {
    new IdItem( MODE_OUT_OF_ORDER, ResourceManager.getString( "LegacyDevice.modeOutOfOrder" ) ),
    new IdItem( MODE_OFFLINE, ResourceManager.getString( "LegacyDevice.modeOffline" ) ), // NLS-CONSTANT
    new IdItem( MODE_ONLINE, ResourceManager.getString( "LegacyDevice.modeOnline" ) ), // NLS-CONSTANT
    new IdItem( MODE_SEMI_ONLINE, ResourceManager.getString( "LegacyDevice.modeSemiOnline" ) ), // NLS-CONSTANT
    };



    protected void createTogglePanel()
    {
        super.createTogglePanel();

        // Create controls
        Dimension d = new Dimension( 60, 25 );

        onlineOfflineCombo = new OnlineOfflineCombo( this );
        onLineGateCheck = new AxsCheckBox();
        onLinePrinterCheck = new AxsCheckBox();
        onLineRingsOkSpinner = new AxsSpinner( (byte) 0, (byte) 0,
            (byte) 3, 1 );
        onLineRingsOkSpinner.setPreferredSize( d );
        onLineRingsNbSpinner = new AxsSpinner( (byte) 0, (byte) 0,
            (byte) 3, 1 );
        onLineRingsNbSpinner.setPreferredSize( d );
        onLineRingsKoSpinner = new AxsSpinner( (byte) 0, (byte) 0,
            (byte) 7, 1 );
        onLineRingsKoSpinner.setPreferredSize( d );

        // Add to panel
        add( "LegacyDevice.modeOnLineOffline", onlineOfflineCombo ); // NLS-CONSTANT

        add( "LegacyDevice.onLineGate", onLineGateCheck );

        // The printer checkbox appears only in debug mode outside XAM. It still takes part in
        // getValue and setValue, so its loaded state is saved back even while hidden.
        if ( GuiProperties.isDebug() && !GuiUtils.isXAM()) {
            add( "LegacyDevice.onLinePrinter", onLinePrinterCheck ); // NLS-CONSTANT
        }

        add( "LegacyDevice.onLineRingsOk", onLineRingsOkSpinner ); // NLS-CONSTANT
        // Outside XAM the rings-Nb spinner is shown. Under XAM it is hidden but still written and
        // read like the printer checkbox.
        if ( !GuiUtils.isXAM() ) add( "LegacyDevice.onLineRingsNb", onLineRingsNbSpinner ); // NLS-CONSTANT
        add( "LegacyDevice.onLineRingsKo", onLineRingsKoSpinner ); // NLS-CONSTANT
    }
    
    @Override
    public boolean checkValidity() throws FormException
    {
        // There aren't currently any restrictions on the values of the controls.
        return true;
    }

    @Override
    public boolean isVisible() {
        boolean isVisible = super.isVisible();
        return isVisible;
    }

    @Override
    public Object getValue()
    {
        return getTerminalSettings();
    }

    private ChorusTerminalSettings getTerminalSettings()
    {
        ChorusTerminalSettings terminalSettingsToReturn = new ChorusTerminalSettings();

        // The selected index is the mode id. For example, index 3 (semi-online) sets both batch
        // and real-time to true, and index 0 (out of order) sets both to false.
        int onOffMode = onlineOfflineCombo.getSelectedIndex();
        terminalSettingsToReturn.setBatchTransaction(
            ( onOffMode == MODE_OFFLINE || onOffMode == MODE_SEMI_ONLINE ) );
        terminalSettingsToReturn.setRealTimeTransaction(
            ( onOffMode == MODE_ONLINE || onOffMode == MODE_SEMI_ONLINE ) );

        // Remote enquiry is always set to true, whatever the controls hold.
        terminalSettingsToReturn.setRemoteEnquiry(true);

        // The table-disabled flag is the inverse of the value getBoolean returns for
        // sendConfiguration. It comes from outside this panel, not from any of its controls.
        terminalSettingsToReturn.setTableDisabled( !getBoolean( "sendConfiguration" ) ); // NLS-CONSTANT
        terminalSettingsToReturn.setOnLineGate( onLineGateCheck.isSelected() );
        terminalSettingsToReturn.setOnLinePrinter( onLinePrinterCheck.isSelected() );
        // Parsing the spinner's text works whether the model holds a Byte or another Number. A
        // value outside -128..127 would throw NumberFormatException.
        terminalSettingsToReturn.setOnLineRingsOk( Byte.parseByte( onLineRingsOkSpinner.getValue().toString() ) );
        terminalSettingsToReturn.setOnLineRingsNb( Byte.parseByte( onLineRingsNbSpinner.getValue().toString() ) );
        terminalSettingsToReturn.setOnLineRingsKo( Byte.parseByte( onLineRingsKoSpinner.getValue().toString() ) );

        return terminalSettingsToReturn;
    }

    private void setTerminalSettings( ChorusTerminalSettings terminalSettingsToSet )
    {
        // For a new bean under XAM, both flags are forced on in the object passed in before
        // display, so the combo opens on semi-online.
        if ( BeanUtils.isNew(getBean()) && GuiUtils.isXAM() )
        {
            terminalSettingsToSet.setRealTimeTransaction(true);
            terminalSettingsToSet.setBatchTransaction(true);
        }

        // The mode is decoded from the two flags: batch and real-time gives semi-online, batch
        // alone gives offline, real-time alone gives online, and neither gives out of order.
        if ( terminalSettingsToSet.isBatchTransaction() )
        {
            if ( terminalSettingsToSet.isRealTimeTransaction() )
            {
                onlineOfflineCombo.setSelectedIndex( MODE_SEMI_ONLINE );
            }
            else
            {
                onlineOfflineCombo.setSelectedIndex( MODE_OFFLINE );
            }
        }
        else if ( terminalSettingsToSet.isRealTimeTransaction() )
        {
            onlineOfflineCombo.setSelectedIndex( MODE_ONLINE );
        }
        else
        {
            onlineOfflineCombo.setSelectedIndex( MODE_OUT_OF_ORDER );
        }

        onLineGateCheck.setSelected( terminalSettingsToSet.isOnLineGate() );
        onLinePrinterCheck.setSelected( terminalSettingsToSet.isOnLinePrinter() );
        // Values are boxed as Byte to match the byte-typed spinner models created in
        // createTogglePanel.
        onLineRingsOkSpinner.setValue( new Byte( terminalSettingsToSet.getOnLineRingsOk() ) );
        onLineRingsNbSpinner.setValue( new Byte( terminalSettingsToSet.getOnLineRingsNb() ) );
        onLineRingsKoSpinner.setValue( new Byte( terminalSettingsToSet.getOnLineRingsKo() ) );
    }

    @Override
    public void setValue(Object aValue)
    {
        // A null value is ignored, and the controls keep whatever they showed before.
        if( aValue == null )
            return;

        setTerminalSettings( (ChorusTerminalSettings)aValue );
    }


    @Override
    public void setReadOnly( boolean isReadOnly )
    {
        setEnabled( !isReadOnly );
        if ( !isReadOnly ) arm();
        super.setReadOnly( isReadOnly );
    }


    @Override
    public void arm()
    {
        if ( !isArmed() )
        {
            // The combo fires action events on each selection, so changing the mode marks the
            // property as edited just like a checkbox click.
            onlineOfflineCombo.addActionListener( this );
            onLineGateCheck.addActionListener( this );
            onLinePrinterCheck.addActionListener( this );
            onLineRingsOkSpinner.addChangeListener( this );
            onLineRingsNbSpinner.addChangeListener( this );
            onLineRingsKoSpinner.addChangeListener( this );
        }
        super.arm();
    }


    // ======================================
    //             Interfaces
    // ======================================

    public void actionPerformed( ActionEvent e )
    {
        setPropertyChanged( true );
    }

    // DocumentListener
    public void changedUpdate( DocumentEvent de )
    {
        setPropertyChanged( true );
    }


    public void insertUpdate( DocumentEvent de )
    {
        setPropertyChanged( true );
    }


    public void removeUpdate( DocumentEvent de )
    {
        setPropertyChanged( true );
    }


    // ChangeListener
    public void stateChanged( ChangeEvent e )
    {
        setPropertyChanged( true );
    }


    // PropertyEditor
    public void setEnabled( boolean aFlag )
    {
        onlineOfflineCombo.setEnabled( aFlag );
        onLineGateCheck.setEnabled( aFlag );
        onLinePrinterCheck.setEnabled( aFlag );
        onLineRingsOkSpinner.setEnabled( aFlag );
        onLineRingsNbSpinner.setEnabled( aFlag );
        onLineRingsKoSpinner.setEnabled( aFlag );
    }


    public void destroy()
    {
        if ( isArmed() )
        {
            onlineOfflineCombo.removeActionListener( this );
            onLineGateCheck.removeActionListener( this );
            onLinePrinterCheck.removeActionListener( this );
            onLineRingsOkSpinner.removeChangeListener( this );
            onLineRingsNbSpinner.removeChangeListener( this );
            onLineRingsKoSpinner.removeChangeListener( this );
        }
        super.destroy();
    }

    public String print( ExtCoreBean bean, Object value )
    {
        // The summary lists the display flag, gate, printer, OK rings, KO rings and display time.
        // It does not include the mode or the rings-Nb value.
        ChorusTerminalSettings terminalSettings = (ChorusTerminalSettings)value;

        StringBuffer sb = new StringBuffer();
        PrintUtils.add( sb, ResourceManager.getString( "LegacyDevice.onLineDisplay" ), terminalSettings.isOnLineDisplay() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "LegacyDevice.onLineGate" ), terminalSettings.isOnLineGate() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "LegacyDevice.onLinePrinter" ), terminalSettings.isOnLinePrinter() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "LegacyDevice.onLineRingsOk" ), terminalSettings.getOnLineRingsOk() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "LegacyDevice.onLineRingsKo" ), terminalSettings.getOnLineRingsKo() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "LegacyDevice.onLineDisplayTime" ), terminalSettings.getOnLineDisplayTime() ); // NLS-CONSTANT
        PrintUtils.removeLastChar( sb );
        return sb.toString().trim();
    }

    /**
     * Gives package code the mode items array in index order.
     */
    static Object[] access$000()
    {
        return ONLINE_OFFLINE_COMBO;
    }
}
