package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ClientStartup;
import axs.wsm.beans.ExternalUserBean;
import axs.wsm.beans.InternalUserBean;
import axs.wsm.data.query.ExternalUserFilter;
import axs.wsm.data.query.InternalUserFilter;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * User optional key editor.
 * 
 * <p>Checks if an internal or external user with the new OptionalKey already exists.</p>
 */
public class OptionalKeyTextEditor extends TextFieldEditor {
    
    /**
     * Length limit used when the settings cannot be loaded or the length check is off.
     */
    private final int DEFAULT_TEXT_LIMIT = 100;
        
    /**
     * Returns the maximum length of the optional code
     * @return the maximum length of the optional code
     */
    protected int getTextLimit(){
        int usrFiscalCodeDimension = DEFAULT_TEXT_LIMIT;
        PlantSettings plantSettings = getPlantSettings();
        // Settings are null when the startup configuration could not be loaded, and the default
        // limit applies.
        if (plantSettings != null && plantSettings.isGuiManagmentCheckLenghtFiscalCode()){
            usrFiscalCodeDimension = 16;
        } 
        return usrFiscalCodeDimension;
    }

    /**
     * Check if new OptionalKey is valid, that is not already used
     * by another internal or external user.
     * @return <code>true</code> if property value is valid, <code>false</code>
     *          otherwise
     * @exception FormException if the OptionalKey is already used
     */
    public boolean checkValidity() throws FormException {
        // An empty key is always accepted and never checked for duplicates.
        if (textField.getText().trim().length() == 0) {
            return true;
        }
        
        // Only an edited value is looked up, so an unchanged key cannot clash with its own record.
        if (isPropertyChanged()) {
            
            String newValue = textField.getText().trim();
            
            //Check whether the optional key is already used by other users
            try {
                InternalUserFilter iUf = new InternalUserFilter();
                // 8: filter on the optional key
                iUf.setParameterType((byte) 8);
                iUf.setParameter(newValue);
                // 28: internal users
                Collection<?> iBean = ServiceManager.instance().
                                readBean((short) 28, iUf);
                if (iBean.size() > 0) {
                    
                    InternalUserBean bean = (InternalUserBean) iBean.iterator().next();
                    // A single match is accepted only when it is the record being edited. Any
                    // other match, or more than one, rejects the key naming the first user found.
                    if (iBean.size() != 1 || bean.getId() != getBeanId()) {
                        FormException ex = new FormException("FormException.duplicateOptionalKey",
                                        new Object[] {bean.getFirstname(),bean.getLastname()});
                        throw ex;
                    }
                }
                
                // Internal users are checked first. A duplicate there throws before external users
                // are queried.
                ExternalUserFilter eUf = new ExternalUserFilter();
                eUf.setParameterType((byte) 8);
                eUf.setParameter(newValue);
                // 29: external users
                Collection<?> eBean = ServiceManager.instance().
                                readBean((short) 29, eUf);
                if (eBean.size() > 0) {
                    
                    ExternalUserBean bean = (ExternalUserBean) eBean.iterator().next();
                    if (eBean.size() != 1 || bean.getId() != getBeanId()) {
                        FormException ex = new FormException("FormException.duplicateOptionalKey",
                                        new Object[] {bean.getFirstname(),bean.getLastname()});
                        throw ex;
                    }
                }
                
                
            } catch (RemoteException e) {
                GuiLogger.printEx(e);
                AxsDialogs.errorDialog("FormException.problemComunication", e);
                // A communication failure makes the field invalid instead of throwing
                // FormException.
                return false;
            }        
        }
        return true;
    }
    
    /**
     * Retrieves the client configuration parameters stored into the server
     */
    private PlantSettings getPlantSettings(){
        ClientStartup clientStartup = null;
        try {
            clientStartup = ServiceManager.instance().loadStartupConfiguration();
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
        // Returns null instead of failing when the remote call did not succeed. Callers must
        // handle it.
        return clientStartup == null ? null : clientStartup.getStartSettings();
    }

}
