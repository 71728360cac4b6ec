/*
 * Edits a password property through one masked field with no confirmation field. build creates the
 * panel and field, and must run first because every other method uses passwordField. arm and
 * setReadOnly attach a document listener that flags each edit as a property change. checkValidity
 * applies length bounds, a no-whitespace rule and an optional complexity rule taken from the
 * loaded plant settings. Subclasses change the width and length bounds through the protected
 * getters.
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

public class PasswordWithoutConfirmTextEditor extends PropertyEditor implements DocumentListener
{
	public void build()
	{
		super.build();
		
		// Width comes from the overridable getPreferredWidth (160 here) and height is fixed at 25
		// pixels.
		Dimension pasFldDim = new Dimension(getPreferredWidth(), 25);
		
		/** Creazione widget*/
		panel = new JPanel( new GridBagLayout() );
		GridBagConstraints pos = new GridBagConstraints();
		pos.gridx = 0;
		pos.gridy = 0;
		// The field sits alone in grid cell 0,0, and its document caps input at the limit passed
		// to LimitedTextDocument.
		passwordField = new AxsJPasswordField(this);
		passwordField.setEchoChar('*');
		passwordField.setPreferredSize(pasFldDim);
		passwordField.setDocument( new LimitedTextDocument(100) );
		// Uses the required-field colour when the property is required.
		passwordField.setBackground( getBackgroundColor() );
		
		Border defaultBorder = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		passwordField.setBorder(defaultBorder);
		panel.add(passwordField,pos);
	}
	
	protected AxsJPasswordField passwordField;
	protected AxsLabel passwordFieldLabel;
	
	private JPanel panel;
	/**
	 * Passed to loadSettings on every checkValidity call.
	 */
	private static PlantSettings pss=	new PlantSettings() ;

	/**
	 * Restituisce la dimensione preferenziale del widget.
	 * 
	 * @return Dimensione in pixel in base al corrispettivo editor correlato.. 
	 */	
	protected int getPreferredWidth()
	{
		return 160;
	}

	/**
	 * Restituisce il componente widget (pannello) da inserire all'interno del form di dettaglio dell'entità.
	 *
	 * @return Componente visuale da inserire nel form di dettaglio.
	 */
	public JComponent getComponentEditor()
	{
		// Returns null until build has run.
		return panel;
	}

	/**
	 * Restituisce il valore corrente inserito nell'editor.
	 *
	 * @return Valore corrente dell'editor.
	 */
	public Object getValue()
	{
		
		return getPasswordAsString();
	}

	/**
	 * Setta il valore dell'editor.
	 *
	 */
	public void setValue(Object value)
	{
		
		// A null value leaves whatever text the field already holds.
		if( value != null )
			passwordField.setText((String)value);
	}

	/**
	 * Attiva i listener alle interazioni con l'utenza.
	 */
	public void arm()
	{
		// The listener is added only while not yet armed, so repeated arm calls, such as
		// setReadOnly(false) twice, do not register it twice. The check runs before super.arm.
		if( !isArmed() )
		{
			passwordField.getDocument().addDocumentListener(this);
		}
		super.arm();
	}

	public void setReadOnly(boolean b)
	{
		super.setReadOnly(b);

		passwordField.setEnabled(!isReadOnly());

		// Re-enabling editing also arms, so edits start being tracked.
		if (!isReadOnly())
			arm();
	}

	public boolean checkValidity() throws FormException
	{
		// An empty required field reports invalid by returning false rather than throwing.
		if( getProperty().isRequired() && passwordField.getPassword().length==0 )
			return false;
		
		char[] password 	= passwordField.getPassword();
		
		int minLen = getMinimumPasswordLength();
		// With the minimum of 0 here, any length passes.
		if( password.length < minLen )
		{
			Integer l = new Integer (minLen);
			throw new FormException("FormException.passwordTooShort",new Object[]{l});
		}
		
		int maxLen = getMaximumPasswordLength();
		// A maximum of 0 turns the upper-bound check off.
		if( maxLen > 0 && password.length > maxLen )
		{
			Integer l = new Integer (maxLen);
			throw new FormException("FormException.passwordTooLong",new Object[]{l});
		}
		
		// If loading fails, the default PlantSettings built here is used instead.
		PlantSettings tempP= new PlantSettings();
		try {
			tempP = (PlantSettings)ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME,pss);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean areSpaces=false;
		int cypCounter=0;boolean complexityOk=false;
		boolean isNotCap=true,isNotDigit=true,isNotSpecial=true;
		// The scan stops at the first whitespace character, which is rejected after the loop
		// anyway.
		for( int i=0; i<password.length; i++ )
		{
			if( Character.isWhitespace( password[i] ) )
			{
				areSpaces=true;
				break;
			}
			// Uppercase, digit and non-letter-non-digit each count at most once, and lowercase
			// letters never count. For example, "abc1!" scores digit plus special, which is 2 and
			// passes, while "abcdefg1" scores only 1.
			if(tempP.isPasswordComplexity()){
					if(isNotCap==true&&Character.isUpperCase(password[i])){
					isNotCap=false;
					cypCounter++;
				}
					if(isNotDigit==true&&Character.isDigit(password[i])){
						isNotDigit=false;
						cypCounter++;
					}
				if(isNotSpecial==true&&isNotLetterNeitherDigit(password[i])){
					isNotSpecial=false;
					cypCounter++;
					}
				
				if(cypCounter>=2){
					complexityOk=true;
				}
			}
		}
		
		if( areSpaces )
			throw new FormException("FormException.spacesNotAdmitted");
		if(tempP.isPasswordComplexity()==true && !complexityOk){
			// A password that fails the two-category rule is still accepted when it is exactly 16
			// characters long and contains a digit.
			if(password.length==16 && isNotDigit==false){
				// password di 16 caratteri con almeno una cifra: accettata
			}else {
				throw new FormException("FormException.complexityNotOk");
			}
		}
		
		return true;
	}
	
	/**
	 * Runs the same required, length and whitespace checks but skips loading settings and the
	 * complexity rule. Its loop does not stop early.
	 */
	public boolean checkValidityWithoutComplexity() throws FormException
	{
		if( getProperty().isRequired() && passwordField.getPassword().length==0 )
			return false;
		
		char[] password 	= passwordField.getPassword();
		int minLen = getMinimumPasswordLength();
		if( password.length < minLen )
		{
			Integer l = new Integer (minLen);
			throw new FormException("FormException.passwordTooShort",new Object[]{l});
		}
		
		int maxLen = getMaximumPasswordLength();
		if( maxLen > 0 && password.length > maxLen )
		{
			Integer l = new Integer (maxLen);
			throw new FormException("FormException.passwordTooLong",new Object[]{l});
		}

		boolean areSpaces=false;
		
		for( int i=0; i<password.length; i++ )
		{
			if( Character.isWhitespace( password[i] ) )
			{
				areSpaces=true;
			}
			
		}
		
		if( areSpaces )
			throw new FormException("FormException.spacesNotAdmitted");
		
		return true;
	}
	 /**
	  * Whitespace and punctuation count as special characters, but whitespace is rejected before
	  * this is reached.
	  */
	 private boolean isNotLetterNeitherDigit(char ch)
	  {
	    if (Character.isLetter(ch))
	      return false;
	    if (Character.isDigit(ch))
	      return false;
	    return true;
	  }

	
	

	protected int getMinimumPasswordLength()
	{
		return 0;
	}

	protected int getMaximumPasswordLength()
	{
		return 0;
	}

	protected Color getBackgroundColor()
	{
		if( getProperty().isRequired() )
			return GuiConstants.REQUIRED_FIELD_COLOR;
		
		return (Color) UIManager.get("TextField.background");
	}

	public void insertUpdate(DocumentEvent e)
	{
		// Every insert, remove or attribute change marks the property as changed.
		setPropertyChanged(true);
	}

	public void removeUpdate(DocumentEvent e)
	{
		setPropertyChanged(true);
	}

	public void changedUpdate(DocumentEvent e)
	{
		setPropertyChanged(true);
	}

	public void destroy()
	{
		// The listener is removed only if arm registered it.
		if( isArmed() )
		{
			passwordField.getDocument().removeDocumentListener(this);
		}
	}

	/**
	 * Serve a formattare in maschera opportuna il dato visualizzato dall'editor il/i campo/i utente associato dal form del widget.
	 *
	 * @param bean 	Bean di appartenenza del campo del form.
	 * @param value Oggetto/primitiva inserita in struttura dati dell'entity bean la cui visualizzazione in lista avviene per qualche vexillum (flags).
	 * @return Stringa descrittiva da visualizzare al posto dell'oggetto/primitiva passato.
	 */
	public String print(ExtCoreBean bean, Object value)
	{
		// Ignores the value and always shows the bracketed "not available" text, so a password
		// never appears in a list.
		return  "<" + ResourceManager.getString("notAvailable.brief") + ">";
	}
public	String getPasswordAsString(){
	
	return passwordField.getPasswordAsString();
}

}
