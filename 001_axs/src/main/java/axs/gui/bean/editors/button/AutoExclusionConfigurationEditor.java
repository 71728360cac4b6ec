/*
 * Edits an AutoExclusionConfiguration with two checkboxes and three integer spinners on a toggle
 * panel. createTogglePanel creates the controls, so it must run before setEnabled, arm, destroy,
 * getValue or setValue, because all of them dereference those fields. arm registers this object as
 * a listener on every control once, and every later click or spinner change raises the
 * property-changed flag. getValue builds a new configuration from the controls, setValue copies
 * one into them, and print renders a configuration as labelled text.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsSpinner;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.AutoExclusionConfiguration;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AutoExclusionConfigurationEditor extends PanelToggleButtonEditor implements ActionListener,
    ChangeListener
{
    private JCheckBox enabledCheck;
    private JCheckBox checkEnabledCheck;
    private JSpinner failErrorsSpinner;
    private JSpinner failureTimeoutSpinner;
    private JSpinner checkTimeoutSpinner;

    public AutoExclusionConfigurationEditor()
    {
    }


    @Override
    public void setReadOnly( boolean isReadOnly )
    {
        // Enables or disables all five controls and arms the editor when it becomes writable, so
        // later user edits start marking the property as changed.
        setEnabled( !isReadOnly );
        if ( !isReadOnly ) arm();
        super.setReadOnly( isReadOnly );
    }


    @Override
    public void setEnabled( boolean aFlag )
    {
        enabledCheck.setEnabled( aFlag );
        checkEnabledCheck.setEnabled( aFlag );
        failErrorsSpinner.setEnabled( aFlag );
        failureTimeoutSpinner.setEnabled( aFlag );
        checkTimeoutSpinner.setEnabled( aFlag );
    }


    @Override
    public void arm()
    {
        // The isArmed guard stops a second registration; without it each event would reach this
        // listener twice.
        if ( !isArmed() )
        {
            enabledCheck.addActionListener( this );
            checkEnabledCheck.addActionListener( this );
            failErrorsSpinner.addChangeListener( this );
            failureTimeoutSpinner.addChangeListener( this );
            checkTimeoutSpinner.addChangeListener( this );
        }
        super.arm();
    }


    @Override
    public void destroy()
    {
        // Listeners are removed only if arm added them.
        if ( isArmed() )
        {
            enabledCheck.removeActionListener( this );
            checkEnabledCheck.removeActionListener( this );
            failErrorsSpinner.removeChangeListener( this );
            failureTimeoutSpinner.removeChangeListener( this );
            checkTimeoutSpinner.removeChangeListener( this );
        }
        super.destroy();
    }


    @Override
    public Object getValue()
    {
        // Builds a fresh object on each call, so callers never share state with the controls. The
        // Integer casts require the spinner models to hold Integer values, which setValue keeps
        // true by passing Integers.
        AutoExclusionConfiguration value = new AutoExclusionConfiguration();
        value.setEnabled( enabledCheck.isSelected() );
        value.setCheckEnabled( checkEnabledCheck.isSelected() );
        value.setFailErrors( ( (Integer)failErrorsSpinner.getValue() ).intValue() );
        value.setFailureTimeoutMinutes( ( (Integer)failureTimeoutSpinner.getValue() ).intValue() );
        value.setCheckTimeoutMinutes( ( (Integer)checkTimeoutSpinner.getValue() ).intValue() );
        return value;
    }


    @Override
    public void setValue( Object aValue )
    {
        // A value of another type fails with ClassCastException, and null fails with
        // NullPointerException at the first getter call.
        AutoExclusionConfiguration value = (AutoExclusionConfiguration)aValue;
        enabledCheck.setSelected( value.isEnabled() );
        checkEnabledCheck.setSelected( value.isCheckEnabled() );
        failErrorsSpinner.setValue( new Integer( value.getFailErrors() ) );
        failureTimeoutSpinner.setValue( new Integer( value.getFailureTimeoutMinutes() ) );
        checkTimeoutSpinner.setValue( new Integer( value.getCheckTimeoutMinutes() ) );
    }


    protected void createTogglePanel()
    {
        super.createTogglePanel();

        // Create controls
        enabledCheck = new AxsCheckBox();
        checkEnabledCheck = new AxsCheckBox();
        // Each AxsSpinner gets the bounds pair shown (0/127, 0/31, 0/255) for errors and the two
        // minute fields.
        failErrorsSpinner = new AxsSpinner( 0, 127 );
        failureTimeoutSpinner = new AxsSpinner( 0, 31 );
        checkTimeoutSpinner = new AxsSpinner( 0, 255 );

        // One shared 60x25 size keeps the three spinners the same width.
        Dimension d = new Dimension( 60, 25 );
        failErrorsSpinner.setPreferredSize( d );
        failureTimeoutSpinner.setPreferredSize( d );
        checkTimeoutSpinner.setPreferredSize( d );

        // Add to panel
        add( "FD.autoExclusionConfiguration.enabled", enabledCheck );
        // Rows are added in this order: enabled, fail errors, failure timeout, check enabled,
        // check timeout. Each checkbox is grouped with the settings that follow it.
        add( "FD.autoExclusionConfiguration.failErrors", failErrorsSpinner );
        add( "FD.autoExclusionConfiguration.failureTimeout", failureTimeoutSpinner );
        add( "FD.autoExclusionConfiguration.checkEnabled", checkEnabledCheck );
        add( "FD.autoExclusionConfiguration.checkTimeout", checkTimeoutSpinner );
    }


    // ======================================
    //             Interfaces
    // ======================================

    public void actionPerformed( ActionEvent e )
    {
        // Any checkbox click marks the property as edited. Values are not compared with the
        // originals.
        setPropertyChanged( true );
    }


    public void stateChanged( ChangeEvent e )
    {
        setPropertyChanged( true );
    }


    // ======================================
    //               Print
    // ======================================

    public String print( ExtCoreBean bean, Object value )
    {
        AutoExclusionConfiguration conf = (AutoExclusionConfiguration)value;
        StringBuffer sb = new StringBuffer();
        // print follows the same field order as the panel. removeLastChar drops the final
        // character left after the last entry, and trim strips the surrounding whitespace.
        PrintUtils.add( sb, ResourceManager.getString( "FD.autoExclusionConfiguration.enabled" ), conf.isEnabled() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "FD.autoExclusionConfiguration.failErrors" ), conf.getFailErrors() ); // NLS-CONSTANT
        PrintUtils.add(
            sb,
            ResourceManager.getString( "FD.autoExclusionConfiguration.failureTimeout" ), conf.getFailureTimeoutMinutes() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "FD.autoExclusionConfiguration.checkEnabled" ), conf.isCheckEnabled() ); // NLS-CONSTANT
        PrintUtils.add( sb, ResourceManager.getString( "FD.autoExclusionConfiguration.checkTimeout" ), conf.getCheckTimeoutMinutes() ); // NLS-CONSTANT
        PrintUtils.removeLastChar( sb );
        return sb.toString().trim();
    }
}
