/*
 * Validates a user's optional key as a 16-character fiscal code and looks for other internal or
 * external users that already hold the same key. Settings loaded from the server decide, for each
 * check, whether a problem is ignored, raised in a yes/no dialog, or rejected with an error.
 * checkValidity runs in order: the empty-value rule, then the format and checksum test in
 * checkFiscalCodeIntegrity, then the duplicate lookup through ServiceManager, which runs only when
 * the property has changed. A false result blocks the value and true accepts it.
 */
package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Internal user optional key editor.
 * 
 * <p>Checks if FiscalCode inserted is a valid FiscalCode</p>
 */
public class OptionalKeyInternalTextEditor extends TextFieldEditor {

    /**
     * Setting codes compared with the plant settings strings: ALERT asks the user, and any dialog
     * result other than 1 keeps the value, while MANDATORY rejects it; for the empty and integrity
     * checks any other code simply accepts.
     */
    protected static final String DO_NOTHING  = "0";
    protected static final String ALERT       = "1";
    protected static final String MANDATORY   = "2";
    
    /**
     * Caps the duplicate names listed in the message: the internal loop stores entries at indexes
     * 0 to 7 and the external loop may continue up to index 8, after which one "andOther" line is
     * added and listing stops.
     */
    protected static final int MAX_FILTER_DIMENSION = 9;
    
    /**
     * Returns the maximum length of the optional code
     * @return the maximum length of the optional code
    */
    protected int getTextLimit(){
        // 100 characters unless the settings enable the length check, in which case the limit is
        // the 16 characters checkFiscalCodeIntegrity requires.
        int usrFiscalCodeDimension = 100;
        if (getPlantSettings().isGuiManagmentCheckLenghtFiscalCode()){
            usrFiscalCodeDimension = 16;
        } 
        return usrFiscalCodeDimension;
    }
    
    /**
     * Check if new OptionalKey is valid. Also checks whether the new OptionalKey
     * is already used by other users.
     * @return <code>true</code> if property value is valid, <code>false</code>
     *          otherwise
     */
    public boolean checkValidity() throws FormException {
        PlantSettings plantSettings = getPlantSettings();               
        // Trimmed, so a value made only of spaces counts as empty.
        String fiscalCode = textField.getText().trim();
        if (fiscalCode.length() == 0) {
            // Empty value: ALERT asks for confirmation, MANDATORY shows a missing-value error, and
            // any other setting accepts it; an empty value returns here and never reaches the
            // duplicate lookup.
            if (plantSettings.getManagmentEmployFiscalCode().equals(ALERT)){
                if (AxsDialogs.dialogYesNo(ResourceManager
                            .getString("Dialog.question.confirmUserCreationEmptyFiscalCode")) == 1) {
                    return false;
                }   
            }else if (plantSettings.getManagmentEmployFiscalCode().equals(MANDATORY)){
                String prefix = ResourceManager.getString("User.sofiNumber");
                AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.missingPropertyValue", new Object[] { prefix }));
                return false;
            }
            return true;
        }
        else{
            
            // The same employ-fiscal-code setting decides how a failed format or checksum test is
            // reported; a false here ends validation before any server query.
            if (!checkFiscalCodeIntegrity(fiscalCode,plantSettings.getManagmentEmployFiscalCode())){
                return false;
            }
        }
        
        // The duplicate lookup runs only when isPropertyChanged reports an edit; otherwise the
        // value is accepted after the integrity check alone.
        if (isPropertyChanged()) {
            
            String usrFiscalCode = plantSettings.getManagmentEmployUniqueFiscalCode();
            
            // Uniqueness has its own setting; DO_NOTHING skips the lookup and accepts the value.
            if (!usrFiscalCode.equals(DO_NOTHING)) {                
                String newValue = textField.getText().trim();
                
                //Check whether the fiscal code is already used by other users
                try {
                    InternalUserFilter iUf = new InternalUserFilter();
                    ExternalUserFilter eUf = new ExternalUserFilter();
                    
                    // 8: filter on the optional key
                    iUf.setParameterType((byte) 8);
                    iUf.setParameter(newValue);
                    iUf.setOrderLimit(10);

                    eUf.setParameterType((byte) 8);
                    eUf.setParameter(newValue);
                    eUf.setOrderLimit(10);
                    
                    // 28: internal users, 29: external users
                    Collection<?> iBean = ServiceManager.instance().readBean((short) 28, iUf);
                    Collection<?> eBean = ServiceManager.instance().readBean((short) 29, eUf);
                    
                    // Both result sets are counted together; the edited user's own record can be
                    // among them, which is why entries matching getBeanId() are skipped below.
                    if (iBean.size() > 0 || eBean.size() > 0) {
                        
                        // The array is sized to all matches; slots left null, such as the user's
                        // own record or unused space, are skipped when the message is built.
                        int controlDuplicatiFiscalCode = iBean.size() + eBean.size();
                        
                        String[] duplicatiFiscalCode = new String[controlDuplicatiFiscalCode];
                        Iterator iBeanIt = iBean.iterator();
                        Iterator eBeanIt = eBean.iterator();
                        
                        int indice=0;
                        boolean noMoreFiscalCode = false;
                        
                        // Internal matches are listed first. Example: with 12 other internal
                        // users, indexes 0 to 7 get names, the 9th match writes "andOther" at
                        // index 8 and breaks, and noMoreFiscalCode keeps the external list out.
                        while (iBeanIt.hasNext()){
                            InternalUserBean bean = (InternalUserBean) iBeanIt.next();
                            if (bean.getId()!= getBeanId()){
                                if (indice < MAX_FILTER_DIMENSION - 1){
                                    duplicatiFiscalCode[indice++] = "\n" + bean.getFirstname() + " "
                                                                    + bean.getLastname() + " " + bean.getIdentifier();
                                }else{
                                    noMoreFiscalCode = true;
                                    duplicatiFiscalCode[indice] = "\n" + ResourceManager.getString("andOther");
                                    break;
                                }
                            }
                        }
                        if (!noMoreFiscalCode){
                            while (eBeanIt.hasNext()){
                                ExternalUserBean bean = (ExternalUserBean) eBeanIt.next();
                                if (bean.getId()!= getBeanId()){
                                    // External matches continue from the same index. Example: with
                                    // 3 internal and 10 external other users, indexes 3 to 8 get
                                    // external names and the next match writes "andOther" at index
                                    // 9.
                                    if (indice < MAX_FILTER_DIMENSION){
                                        duplicatiFiscalCode[indice++] = "\n" + bean.getFirstname() + " "
                                                                        + bean.getLastname() + " " + bean.getIdentifier();
                                    }else{
                                        duplicatiFiscalCode[indice] = "\n" + ResourceManager.getString("andOther");
                                        break;
                                    }
                                }
                            }
                        }
                        
                        // indice stays 0 when every match is the edited user itself, so no warning
                        // is shown and the value is accepted.
                        if (indice != 0){
                            String firstFiscalCodes="";     
                            // Joins the non-null entries; each one already starts with a newline,
                            // so the names appear one per line in the dialog.
                            for (indice=0; indice<duplicatiFiscalCode.length;indice++){
                                if (duplicatiFiscalCode[indice] != null){
                                    firstFiscalCodes+=duplicatiFiscalCode[indice];
                                }
                            }
                            String msg = ResourceManager.getString("Dialog.question.confirmUserUniqueCreation", new Object[] { firstFiscalCodes } );
                            
                            // ALERT lets the user confirm despite duplicates; MANDATORY rejects
                            // the value with the list appended to the error text.
                            if (plantSettings.getManagmentEmployUniqueFiscalCode().equals(ALERT)){
                                if (AxsDialogs.dialogYesNo(msg) == 1) {
                                    return false;
                                }
                            } else if (plantSettings.getManagmentEmployUniqueFiscalCode().equals(MANDATORY)){
                                AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.userUniqueCreation")+firstFiscalCodes);
                                return false;
                            }   
                        }   
                    } 
                } catch (RemoteException e) {
                    // A communication failure with the server blocks the value instead of
                    // accepting it unchecked.
                    GuiLogger.printEx(e);
                    AxsDialogs.errorDialog("FormException.problemComunication", e);
                    return false;
                } 
            }
            return true;
        }
        return true;
    }
    /**
    * {@inheritDoc} =>> no missing text error if empty value
    * @return false
    */
    @Override
    public boolean showMissingOnInvalid() {
        return false;
    }
    
    /**
     * Check Italian FiscalCode integrity: format and control character.
     * 
     * @param code The FiscalCode to check.
     * @param checkMode how a failed check is reported to the user
     * @return <code>true</code> if FiscalCode pass integrity check, false otherwise.
     */
    public boolean checkFiscalCodeIntegrity(String code, String checkMode) {
       
            try {
                // Six letters, two digits, a letter, two digits, a letter, three digits and a
                // final letter, 16 characters in all, with letters of either case.
                String regExp = "[a-zA-Z]{6}[0-9]{2}[a-zA-Z][0-9]{2}[a-zA-Z][0-9]{3}[a-zA-Z]";
                int evenOddSum = 0;
                boolean codeTest = false;
                
                char fiscalCodeChar=0x00;
                char calculatedFiscalCodeChar=0x00;
                
                // A wrong length is signalled by throwing, so it shares the catch block's
                // reporting with a checksum mismatch.
                if (code.length() != 16) {
                    throw new Exception();
                }else{

                	// Values for characters at even indexes; a digit takes the same value as the
                	// letter in the same position of the sequence, for example "3" and "D" both
                	// give 7.
                	Map<String, String> evenCheck = new HashMap<String, String>();
					evenCheck.put("0","1"); 
					evenCheck.put("1","0");
					evenCheck.put("2","5");
					evenCheck.put("3","7");
					evenCheck.put("4","9");
					evenCheck.put("5","13");
					evenCheck.put("6","15");
					evenCheck.put("7","17");
					evenCheck.put("8","19");
					evenCheck.put("9","21");		

					evenCheck.put("A","1"); 
					evenCheck.put("B","0");
					evenCheck.put("C","5");
					evenCheck.put("D","7");
					evenCheck.put("E","9");
					evenCheck.put("F","13");
					evenCheck.put("G","15");
					evenCheck.put("H","17");
					evenCheck.put("I","19");
					evenCheck.put("J","21");
					evenCheck.put("K","2");
					evenCheck.put("L","4");
					evenCheck.put("M","18");
					evenCheck.put("N","20");
					evenCheck.put("O","11");
					evenCheck.put("P","3");
					evenCheck.put("Q","6");
					evenCheck.put("R","8");
					evenCheck.put("S","12");
					evenCheck.put("T","14");
					evenCheck.put("U","16");
					evenCheck.put("V","10");
					evenCheck.put("W","22");
					evenCheck.put("X","25");
					evenCheck.put("Y","24");
					evenCheck.put("Z","23");
					
					// Values for odd indexes: digits give their own value, and letters A to Z give
					// 0 to 25.
					Map<String, String> oddCheck = new HashMap<String, String>();
					oddCheck.put("0","0"); 
					oddCheck.put("1","1");
					oddCheck.put("2","2");
					oddCheck.put("3","3");
					oddCheck.put("4","4");
					oddCheck.put("5","5");
					oddCheck.put("6","6");
					oddCheck.put("7","7");
					oddCheck.put("8","8");
					oddCheck.put("9","9");		

					oddCheck.put("A","0"); 
					oddCheck.put("B","1");
					oddCheck.put("C","2");
					oddCheck.put("D","3");
					oddCheck.put("E","4");
					oddCheck.put("F","5");
					oddCheck.put("G","6");
					oddCheck.put("H","7");
					oddCheck.put("I","8");
					oddCheck.put("J","9");
					oddCheck.put("K","10");
					oddCheck.put("L","11");
					oddCheck.put("M","12");
					oddCheck.put("N","13");
					oddCheck.put("O","14");
					oddCheck.put("P","15");
					oddCheck.put("Q","16");
					oddCheck.put("R","17");
					oddCheck.put("S","18");
					oddCheck.put("T","19");
					oddCheck.put("U","20");
					oddCheck.put("V","21");
					oddCheck.put("W","22");
					oddCheck.put("X","23");
					oddCheck.put("Y","24");
					oddCheck.put("Z","25");
					
					// Maps each remainder from 0 to 25 back to a letter from A to Z.
					Map<String, String> restCheck = new HashMap<String, String>();
					restCheck.put("0","A"); 
					restCheck.put("1","B");
					restCheck.put("2","C");
					restCheck.put("3","D");
					restCheck.put("4","E");
					restCheck.put("5","F");
					restCheck.put("6","G");
					restCheck.put("7","H");
					restCheck.put("8","I");
					restCheck.put("9","J");
					restCheck.put("10","K");
					restCheck.put("11","L");
					restCheck.put("12","M");
					restCheck.put("13","N");
					restCheck.put("14","O");
					restCheck.put("15","P");
					restCheck.put("16","Q");
					restCheck.put("17","R");
					restCheck.put("18","S");
					restCheck.put("19","T");
					restCheck.put("20","U");
					restCheck.put("21","V");
					restCheck.put("22","W");
					restCheck.put("23","X");
					restCheck.put("24","Y");
					restCheck.put("25","Z");
						
					// Only the first 15 characters are summed, because the 16th is the control
					// character compared below. A character outside 0-9 and A-Z has no map entry,
					// so parseInt(null) throws and the failure goes to the catch.
					for (int i=0; i<15;i++){
						//characters at odd indexes are valued with oddCheck,
						//characters at even indexes with evenCheck
						if (i%2 == 1){
							evenOddSum += Integer.parseInt(oddCheck.get(Character.toString(Character.toUpperCase(code.charAt(i)))));
						}else{
							evenOddSum += Integer.parseInt(evenCheck.get(Character.toString(Character.toUpperCase(code.charAt(i)))));
						}
					}
					
					// Example: if the 15 values add up to 53, then 53 % 26 is 1, which maps to
					// "B", so the code must end in B or b.
					calculatedFiscalCodeChar = restCheck.get((evenOddSum % 26)+"").charAt(0);	
					fiscalCodeChar = Character.toUpperCase(code.charAt(15));
					
					// Both the pattern and the control character must match; a code whose checksum
					// agrees but whose letters and digits sit in the wrong positions still fails.
					if (Pattern.matches(regExp,code) && (fiscalCodeChar == calculatedFiscalCodeChar)){
						codeTest = true;
					}
					if (!codeTest){
						throw new Exception();
					}
				}
            } catch (Exception e) {
              // Every failure, including any unexpected exception inside the try block, is
              // reported the same way; with settings other than ALERT and MANDATORY the code is
              // accepted as it is.
              if (checkMode.equals(MANDATORY)){
                  AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.userFiscalCodeIntegrity"));
                  return false;
              }else if (checkMode.equals(ALERT)){
                  if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.confirmUserCreationFiscalCode")) == 1){
                      return false;
                  }
              }              
            }
            return true;
    }
    /**
     * Retrieves the client configuration parameters stored into the server
     */
    private PlantSettings getPlantSettings(){
        // Settings are loaded from the server on every call, so getTextLimit and checkValidity
        // each make their own round trip.
        ClientStartup clientStartup = null;
        try {
            clientStartup = ServiceManager.instance().loadStartupConfiguration();
        } catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
        return clientStartup.getStartSettings();
    }   
}
