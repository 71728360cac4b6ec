package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

import javax.swing.event.DocumentEvent;

/**
 * This class is the <code>PropertyEditor</code> used to edit
 * participant identifier. An empty value is replaced with a default
 * identifier built from the value of the "id" editor.
 */
public class ParticipantIdentifier extends TextFieldEditor {
    
    
    private ParticipantIdentifierListener listener;
    protected boolean modified=false;
    private String identifier="";
    /**
     * Builds the component and computes the default identifier
     */
    public void build() {
        super.build();
        TextFieldEditor bnEditor = (TextFieldEditor)this.getEditor("id"); 
        identifier = (String)bnEditor.getValue();
        identifier = identifier+"Participant";
    }

    public void changedUpdate(DocumentEvent ev) {
        setPropertyChanged(true);
        if(textField.hasFocus()) {
            modified=true;
        }
    }
    
    public void insertUpdate(DocumentEvent ev) {
        setPropertyChanged(true);
        if(textField.hasFocus()) {
            modified=true;
        }
    }
    
    public void removeUpdate(DocumentEvent ev) {
        setPropertyChanged(true);
        if(textField.hasFocus()) {
            modified=true;
        }
    }
    
    
    public void setValue(Object val) {
        modified=false;
        super.setValue(val);
    }
    
    public boolean checkValidity() throws FormException {
    	if(textField.getText().trim().length() == 0){
    		textField.setText(identifier);
    		return false;
    	}
        return true;
    }
    
}
