package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.event.ItemEvent;

import javax.swing.JCheckBox;

/**
 * The editor for AlternativeAuth boolean fields, which uses specific logic
 * when setting the value of its check box.
 */
public class AlternativeAuthCheckBoxEditor extends CheckBoxEditor
{

    @Override
    public void setValue( Object aValue )
    {
        super.setValue( aValue );
        modifyAlternativePolicyUnion();
    }

    @Override
    public void setEnabled( boolean aFlag ) {
        super.setEnabled( aFlag );
        modifyAlternativePolicyUnion();
    }


    @Override
    public void itemStateChanged( ItemEvent e ) 
    {
        modifyAlternativePolicyUnion();
        super.itemStateChanged( e );
    }

    // The alternativesPolicyUnion checkbox is only enabled while the alternativesEnabled checkbox is checked.
    // When the alternativesEnabled checkbox is unchecked, the alternativesPolicyUnion checkbox is unchecked too.
    private void modifyAlternativePolicyUnion()
    {
        boolean alternativesEnabled = false;
        PropertyEditor alternativesEnabledEditor = getEditor( "alternativesEnabled" ); // NLS-CONSTANT
        if ( alternativesEnabledEditor != null ) {
            alternativesEnabled = ( (CheckBoxEditor)alternativesEnabledEditor ).getCheckbox().isSelected();
        }
        
        PropertyEditor alternativesPolicyUnionEditor = getEditor( "alternativesPolicyUnion" ); // NLS-CONSTANT
        if ( alternativesPolicyUnionEditor != null ) {
            JCheckBox alternativesPolicyUnionCheckbox = ( (CheckBoxEditor)alternativesPolicyUnionEditor ).getCheckbox();
            if ( alternativesEnabled == false && alternativesPolicyUnionCheckbox.isSelected() == true )
                alternativesPolicyUnionCheckbox.setSelected( false );
            
            if ( alternativesPolicyUnionCheckbox.isEnabled() != alternativesEnabled ) 
                alternativesPolicyUnionCheckbox.setEnabled( alternativesEnabled );
        }
    }
}
