/*
 * Edits a single-line title in a JTextField whose document, width and background come from
 * overridable hooks, so subclasses change them without touching build. build creates the field
 * through createTextField. arm registers this editor as document listener once, and from then on
 * every insert, remove or change flags the property as changed, until destroy unregisters it.
 * Values are read back trimmed, and a null or empty value given to setValue is replaced by a
 * notification label built from the expiryName editor.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/** The TitleTextFieldEditor defines a text field with a limited document and a copy/cut/paste menu. */

public class TitleTextFieldEditor extends PropertyEditor implements DocumentListener {

	protected JTextField textField;

	public void build()  {
		super.build();
		// Runs after super.build; createTextField calls getPreferredWidth, getAppliedDocument and
		// getBackgroundColor, so subclass overrides of those run at this point.
		textField = createTextField();
    }

	protected JTextField createTextField(){
		
	    	JTextField tf = new JTextField();
		tf.setPreferredSize(new Dimension(getPreferredWidth(),25));
		tf.setDocument(getAppliedDocument());
		
		Color backColor = getBackgroundColor();
		tf.setBackground(backColor);
		
		tf.addMouseListener(new CopyCutPasteMenu());
	    return tf;
	}
	
	
    public void destroy()  {
		if (this.isArmed())
			textField.getDocument().removeDocumentListener(this);
		super.destroy();
      }
    
	public JComponent getComponentEditor()  {
	    return textField;
	}

	/**
	 * Returns the value put in the text field.
	 * @return the value put in the text field.
	 */
	 public Object getValue() {
  	    return textField.getText().trim();
	 }

	 /**
	  * Sets the value given by the opbject instance in the text field
	  * @param object the object instance to use as a value for the text field.
	  */
  	 public void  setValue(Object object)  {
	    //gestisce caso scheduler editor quando title è vuoto 
		if(object == null || object.toString().length() == 0){
			// The replacement is the resource text, a space and the value of the expiryName
			// editor, which has to be present on the same form; with expiryName X the field shows
			// that label followed by X.
			String expiryName = (String)getEditor("expiryName").getValue();
			object = ResourceManager.getString("TicklerConfiguration.notifyExpiry") +" "+expiryName;
		}
    	textField.setText(object == null ? "" : object.toString());
	}

	
	  public void setReadOnly(boolean readOnly)  {
  	 		// The flag is stored first here, so the enable and arm decisions below use the new
  	 		// read-only state.
  	 		super.setReadOnly(readOnly);
  	 		setEnabled(!isReadOnly());
  	 		if (!isReadOnly())
  	 			arm();
    }

  	 /**
  	  * Final, so subclasses keep the isArmed guard that prevents the listener being registered
  	  * twice.
  	  */
  	 public final void arm()  {
    	 	if (!isArmed())
     			textField.getDocument().addDocumentListener(this);      
    		super.arm();
    	}
  	 
      
  	 public void insertUpdate(DocumentEvent documentevent) {
  		setPropertyChanged(true);
  	}
  	
      public void  removeUpdate(DocumentEvent ev) {
  		setPropertyChanged(true);
  	 }

  	 public void changedUpdate(DocumentEvent ev) {
  		setPropertyChanged(true);
	 } 
  		     
	 public boolean checkValidity() throws FormException {
     	  
  	// Blank or whitespace-only text fails only for required properties; this check never throws
  	// FormException.
  	if (getProperty().isRequired() && textField.getText().trim().length() == 0)
  	     			return false;
 		return true;
	 }
    
	public Document getDocument(){
		
	    return textField.getDocument();
	}
    
	protected Document getAppliedDocument(){
		
		// A new LimitedTextDocument for each field, sized by getTextLimit(), which is 100 unless a
		// subclass overrides it.
		return new LimitedTextDocument(getTextLimit());
	}
	    
	protected int getPreferredWidth(){
		return 250;
	}
	
	protected int getTextLimit(){
		return 100;
	}
	
	protected Color getBackgroundColor(){
		Color defaultColor = (Color)UIManager.get("TextField.background");
		if(getProperty().isRequired()){
			return GuiConstants.REQUIRED_FIELD_COLOR;
		}
		return defaultColor;
	}
	
	public void setEnabled(boolean enabled){
	    // Toggles editability rather than enabled state, so the text stays selectable and the
	    // copy/cut/paste menu stays usable; the foreground colour signals the change.
	    textField.setEditable(enabled);
	    
	    if(!enabled){
	        textField.setForeground(textField.getDisabledTextColor());
	    }else{
	    		textField.setForeground((Color)UIManager.get("TextField.foreground"));
	    }
	}

    public void requestFocus(){
        textField.requestFocus();
    }

}
