package axs.gui.bean.editors.button;

import axs.gui.util.exceptions.FormException;

public class CardUseAuthorizationsBooleanEditor extends CheckBoxEditor {

    /**
     * Questa è la validazione. Il valore di questo editor dipende da quello
     * dell'editor "authorizations": la sua validazione dovrà essere consistente
     */
    
    @Override
    public boolean checkValidity() throws FormException {
        return getEditor("authorizations").checkValidity();
    }

}
