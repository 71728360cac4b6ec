/*
 * Edits a password through two masked fields, a password and its confirmation, each capped at 16
 * characters and laid out beside their labels in a two-column grid. Once the editor is armed,
 * edits to either field mark the property changed. getValue reads only the first field, while
 * setValue fills both so they match. checkValidity enforces required input, equal fields, length
 * bounds and no whitespace, plus a character-class rule when plant settings enable complexity, and
 * checkValidityWithoutComplexity applies the same checks without complexity. print never reveals
 * the value.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiConstants;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** This class can be used as base PropertyEditor for editor that need a
  * double text box (password and confirm password) as substrate
  */
  
public class PasswordTextEditor extends PropertyEditor
    implements DocumentListener
{
    /** Input component */
    protected AxsJPasswordField passwordField;
    protected AxsJPasswordField confirmPasswordField;
    
    protected AxsLabel passwordFieldLabel;
    protected AxsLabel confirmPasswordFieldLabel;

    private JPanel panel;
    /**
     * This single static instance is shared by every editor and passed to loadSettings by
     * checkValidity.
     */
    private static PlantSettings pss = new PlantSettings();

    /** Empty constructor */
    public PasswordTextEditor()
    {
    }

       
    @Override
    public void build()
    {
        super.build();
        
        Dimension dim = new Dimension( getPreferredWidth(), 25 );
        panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
       
        //First text field (newPassword)
        gbc.gridx = 0;
        gbc.gridy = 0;
        
        passwordField = new AxsJPasswordField(this);
        passwordField.setEchoChar('*');
        passwordField.setPreferredSize(dim);
        // Typing stops at 16 characters, which is the length the complexity exception in
        // checkValidity tests for.
        passwordField.setDocument(new LimitedTextDocument(16));
        passwordField.setBackground(getBackgroundColor());
        Border coloredLine = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
        passwordField.setBorder(coloredLine);
        
        panel.add(passwordField, gbc);

        //Second text field (confirmNewPassword)
        gbc.gridx=0; 
        gbc.gridy=1;
        
        confirmPasswordField = new AxsJPasswordField(this);
        confirmPasswordField.setEchoChar('*');
        confirmPasswordField.setPreferredSize(dim);
        confirmPasswordField.setDocument(new LimitedTextDocument(16));
        confirmPasswordField.setBackground(getBackgroundColor());
        Border coloredLine2 = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
        confirmPasswordField.setBorder(coloredLine2);              
        
        panel.add(confirmPasswordField, gbc);
        
        // The inset and anchor are set after both fields are added, so they affect only the labels
        // in column 1.
        gbc.insets.left = 10; 
        gbc.anchor= GridBagConstraints.WEST;

        //First label 
        gbc.gridx = 1;
        gbc.gridy = 0;
        
        passwordFieldLabel = new AxsLabel(ResourceManager.getString("ChangePassword.newPassword"));
        panel.add(passwordFieldLabel, gbc);
        
        //Second label 
        gbc.gridy=1; 
        confirmPasswordFieldLabel = new AxsLabel(ResourceManager.getString("ChangePassword.newPasswordConfirm"));
        panel.add(confirmPasswordFieldLabel, gbc);

    }

    protected int getPreferredWidth() {
        return 160;
    }

    @Override
    public JComponent getComponentEditor() {
        return panel;
    }

    @Override
    public Object getValue() {
        return getPasswordAsString();
    }

    @Override
    public void setValue(Object value) {
        if (value != null) {
            // The value must be a String, or the cast throws; null leaves both fields as they are.
            passwordField.setText((String) value);      
            confirmPasswordField.setText((String) value);  
        }
    }

    @Override
    public void arm() {
        if (!isArmed()) {
            passwordField.getDocument().addDocumentListener(this);
            confirmPasswordField.getDocument().addDocumentListener(this);
        }
        super.arm();
    }
   
    @Override
    public void setReadOnly(final boolean b) {
        super.setReadOnly(b);
        // Unlike the single-field editor, read-only here disables both fields outright.
        passwordField.setEnabled(!isReadOnly());
        confirmPasswordField.setEnabled(!isReadOnly());   
        if (!isReadOnly())
            arm();
     
    }

    /** Checks input validity
     ********************************************************************/
    @Override
    public boolean checkValidity() throws FormException {
    	
 	   // An empty required password returns false without an exception, while an empty optional
 	   // one continues and passes when the minimum length is 0.
 	   if (getProperty().isRequired()){
 	     if(passwordField.getPassword().length == 0){
 		    return false; 			
 	     }
 	   }	    
 	   
    	  char[] password=passwordField.getPassword();
    	  char[] confirmPassword=confirmPasswordField.getPassword();
          
          // The lengths are compared first, so the per-index comparison in the loop below stays
          // within both arrays.
          if (password.length!=confirmPassword.length){
                throw new FormException("FormException.confirmPasswordFailed");
          }
          int minLength = getMinimumPasswordLength();
          
          if (password.length<minLength){            
            throw new FormException("FormException.passwordTooShort",new Object[] {new Integer(minLength)});
          }
          int maxLength = getMaximumPasswordLength();
          // A maximum of 0, the default, means no upper limit.
          if (maxLength > 0 && password.length > maxLength){
              throw new FormException("FormException.passwordTooLong", new Object[] {new Integer(maxLength)});
          }
          
          // If loading fails, settings keeps the freshly built default instance and its complexity
          // flag.
          PlantSettings settings=new PlantSettings();
          try {
        	  settings = (PlantSettings) ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME,pss);
		} catch (Exception e) {
			e.printStackTrace();
		}  
          // needSpaceCheck turns false when whitespace is found, and each notRetCode flag stays
          // true until an uppercase letter, a digit or a character that is neither letter nor
          // digit is seen, so each class adds to counter only once.
          boolean needSpaceCheck=true;
          boolean complexityOk=false;
          boolean notRetCode=true;
          boolean notRetCode2=true;
          boolean notRetCode3=true;
          int counter=0;
          for(int i=0;i<password.length;i++){
          	if(password[i]!=confirmPassword[i]){
          		throw new FormException("FormException.confirmPasswordFailed");
          	}
          	else{
          		if(Character.isWhitespace(password[i])){
          			needSpaceCheck=false;
          			// The loop stops at the first whitespace, so later characters are not compared
          			// and the spaces error wins over a later mismatch.
          			break;
          		}
   
          		//Shall I check complexity?
          		if (settings.isPasswordComplexity()){
          			if(notRetCode && Character.isUpperCase(password[i])){
          				notRetCode=false;
          				counter++;
                  	}
          			if(notRetCode2 && Character.isDigit(password[i])){
          				notRetCode2=false;
          				counter++;
          			}
          			if(notRetCode3 && isNotLetterNeitherDigit(password[i])){
          				notRetCode3=false;
          				counter++;
          			}
          			// For example, "abcde1!" has a digit and a symbol, so counter reaches 2 and
          			// passes, while "abcdef1" has only a digit and reaches 1.
          			if(counter>=2){
          				complexityOk=true;
          			}
          			
          		}
          	}  	
          }
          if(needSpaceCheck==false){
        	  throw new FormException("FormException.spacesNotAdmitted");
          }
          if (settings.isPasswordComplexity()){
          	//a 16 character password is accepted without full complexity, but only if it contains at least a digit
          	if(complexityOk==false && (password.length!=16 || notRetCode2)){
          		throw new FormException("FormException.complexityNotOk");
          	}
          }

    	  password=null;
    	  confirmPassword=null;
    	  
    	return true;

    }
    
    public boolean checkValidityWithoutComplexity() throws FormException {
    	
  	   if (getProperty().isRequired()){
  	     if(passwordField.getPassword().length == 0){
  		    return false; 			
  	     }
  	   }	    
  	   
     	  char[] password=passwordField.getPassword();
     	  char[] confirmPassword=confirmPasswordField.getPassword();
           
           if (password.length!=confirmPassword.length){
                 throw new FormException("FormException.confirmPasswordFailed");
           }
           int minLength = getMinimumPasswordLength();
           
           if (password.length<minLength){            
             throw new FormException("FormException.passwordTooShort",new Object[] {new Integer(minLength)});
           }
           int maxLength = getMaximumPasswordLength();
           if (maxLength > 0 && password.length > maxLength){
               throw new FormException("FormException.passwordTooLong", new Object[] {new Integer(maxLength)});
           }
           
           boolean needSpaceCheck=true;
           for(int i=0;i<password.length;i++){
           	if(password[i]!=confirmPassword[i]){
           		throw new FormException("FormException.confirmPasswordFailed");
           	}
           	else{
           		// There is no break here, so the whole password is compared and a mismatch after a
           		// space is reported as a confirmation failure.
           		if(Character.isWhitespace(password[i])){
           			needSpaceCheck=false;
           		}
           	}  	
           }
           if(needSpaceCheck==false){
         	  throw new FormException("FormException.spacesNotAdmitted");
           }
           password=null;
     	  confirmPassword=null;
     	  
     	return true;

     }
    
    /**
     * True for punctuation, symbols and other non-alphanumeric characters; whitespace never
     * reaches it from checkValidity because that loop stops first.
     */
    private boolean isNotLetterNeitherDigit(char ch){
    	if(Character.isLetter(ch)){
    		return false;
    	}
    	if(Character.isDigit(ch)){
    		return false;
    	}
    	return true;
    }
    
    /**
     * The 0 defaults below impose no bounds, so a subclass overrides them to set limits.
     */
    protected int getMinimumPasswordLength() {
        return 0;
    }
    
    protected int getMaximumPasswordLength() {
        return 0;
    }
                  

    protected Color getBackgroundColor()
    {
        return (getProperty().isRequired() ? GuiConstants.REQUIRED_FIELD_COLOR :
               (Color)UIManager.get("TextField.background"));
    }

   /** Abstract method implementation of DocumentListener interface
     ***************************************************************/
    @Override
    public void insertUpdate( DocumentEvent de ) {
        setPropertyChanged(true);
    }
    
    /** Abstract method implementation of DocumentListener interface
      ***************************************************************/
    @Override
    public void removeUpdate( DocumentEvent de ) {
        setPropertyChanged(true);
    }

    /** Abstract method implementation of DocumentListener interface
       ***************************************************************/
    @Override
    public void changedUpdate( DocumentEvent de ) {
        setPropertyChanged(true);
    }
    
    
    @Override
    public void destroy() {
        // Both listeners are removed, matching the pair that arm registers.
        if (isArmed()) {
            passwordField.getDocument().removeDocumentListener(this);
            confirmPasswordField.getDocument().removeDocumentListener(this);
        }
    }
    
    @Override
    public String print(ExtCoreBean vo, Object value){
        // Shows a localized placeholder in brackets instead of the password.
        return "<"+ResourceManager.getString("notAvailable.brief")+">";
    }
    
    public String getPasswordAsString(){
    	// Only the first field is read; the confirmation field is never returned.
    	return passwordField.getPasswordAsString();
    } 
  

}
