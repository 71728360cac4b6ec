/*
 * Builds a small Swing panel for choosing which users to list: a combo of user types, a check box
 * for including disabled users, and a radio group picking the lookup key. Callers read the choices
 * through getters: the selected IdItem's id gives the user type, and the selected radio's action
 * command gives the key option. Listeners on the check box and combo receive this panel and reach
 * its private parts through the static accessors at the end.
 */
package axs.gui.workedHour;

import axs.gui.extapps.TinyPanel;
import axs.gui.util.IdItem;

import java.awt.GridBagConstraints;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WorkedHoursUserTinyPanel extends TinyPanel {

    private JTextField userField;

    private JComboBox combo;

    private JCheckBox check;

    private ButtonGroup bg;

    private int usertype=29;

    private boolean isSurnameKey=false;

    private boolean includeDisabled=false;

    public WorkedHoursUserTinyPanel() {

        setTitle( "Tipo Utenti" );
        this.userField=new JTextField();
        // Each IdItem pairs the numeric id returned by getUserType with its label; Esterni comes
        // first, so it starts selected.
        IdItem[] comboItems=new IdItem[]{new IdItem( 29 , "Esterni" ),new IdItem( 28 , "Interni" )};
        this.combo=createCombo();
        combo.setEnabled( true );
        this.combo.setModel( new DefaultComboBoxModel<Object>( comboItems ) );
        this.combo.setRenderer( itemComboRenderer );
        this.check=createCheckBox();
        check.setText("Visualizza Anche Disabilitati");

        JRadioButton radioButtonSurname=createRadioButton();
        radioButtonSurname.setText( "Cognome" );
        // Action commands are numeric so getSelectedOption can parse them: Cognome yields 2,
        // Identificativo yields 1.
        radioButtonSurname.setActionCommand( String.valueOf( 2 ) );
        // Starting with a selected button gives the group a selection, which getSelectedOption
        // relies on.
        radioButtonSurname.setSelected( true );
        setSurnameKey( true );
        JRadioButton radioButtonIdentifier=createRadioButton();
        radioButtonIdentifier.setText( "Identificativo" );
        radioButtonIdentifier.setActionCommand( String.valueOf( 1 ) );
        radioButtonIdentifier.setSelected( false );
        this.bg=new ButtonGroup();
        bg.add( radioButtonSurname );
        bg.add( radioButtonIdentifier );

        // The combo goes in row 0 and the check box in row 1, both stretched to the panel width.
        gbc.gridx=0;
        gbc.gridy=0;
        gbc.weightx=1.0;
        gbc.fill=GridBagConstraints.HORIZONTAL;
        this.add( combo , gbc );
        gbc.gridy++;
        this.add( check,gbc );
        check.addActionListener( new WorkedHoursUserTinyPanelClosure( this ) );

        manageRelatedCompanyPanel();
        this.combo.addActionListener( new WorkedHoursUserTinyPanelClosure2( this ) );
    }

    private void manageRelatedCompanyPanel() {
    }

    public String getUser() {
        // Returns the trimmed text, so blank input gives an empty string.
        return this.userField.getText().trim();
    }

    public byte getSelectedOption() {
        return Byte.parseByte( this.bg.getSelection().getActionCommand() );
    }

    public short getUserType() {
        // Reads the live combo selection, separate from the usertype field: with Interni chosen
        // this returns 28 while getUsertype can still return 29.
        return ((short)(((IdItem)combo.getSelectedItem()).getId()));
    }

    @Override
    public void refresh() {

    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public boolean isSurnameKey() {
        return isSurnameKey;
    }

    public void setSurnameKey(boolean surnameKey) {
        isSurnameKey = surnameKey;
    }

    public boolean isIncludeDisabled() {
        return includeDisabled;
    }

    public void setIncludeDisabled(boolean disabled) {
        includeDisabled = disabled;
    }

    /**
     * Lets the listener classes reach the private check box; the next two do the same for the
     * combo and manageRelatedCompanyPanel.
     */
    static JCheckBox access$000(WorkedHoursUserTinyPanel panel) {
        return panel.check;
    }

    static JComboBox access$100(WorkedHoursUserTinyPanel panel) {
        return panel.combo;
    }

    static void access$200(WorkedHoursUserTinyPanel panel) {
        panel.manageRelatedCompanyPanel();
    }
}
