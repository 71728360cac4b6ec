package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ClientStartup;
import axs.wsm.beans.CompanyBean;
import axs.wsm.beans.ExternalCompanyBean;
import axs.wsm.data.query.CompanyFilter;
import axs.wsm.data.query.ExtCompanyFilter;

import java.awt.Color;
import java.awt.Dimension;
import java.rmi.RemoteException;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Same editor as for company VAT, but driven by the external-company settings, with the modes
 * written as the literals "0", "1" and "2".
 */
public class VatExtCompanyFieldEditor extends PropertyEditor implements DocumentListener {

	protected JTextField textField;
	
	/**
	 * Build the component.
	 */
	public void build() {
		super.build();
		
		// Built after super.build(). The background colour needs getProperty() already set.
		textField = createTextField();
	}
	
	/**
	 * Creates the editor component.
	 * @return Returns the newly created text field editor.
	 */
	protected JTextField createTextField() {
		JTextField ret = new JTextField();
		ret.setPreferredSize(new Dimension(getPreferredWidth(), 25));
		ret.setDocument(getAppliedDocument());
		ret.setBackground(getBackgroundColor());
		ret.addMouseListener(new CopyCutPasteMenu());
		
		return ret;
	}
	
	/**
	 * Override the destroy method to remove the document listener.
	 */
	public void destroy() {
		if (isArmed()) {
			// Removed only when armed, matching the single add in arm().
			textField.getDocument().removeDocumentListener(this);
		}
		
		super.destroy();
	}
	
	/**
	 * Return the editing component.
	 * @return Returns the TextField editor.
	 */
	public JComponent getComponentEditor() {
		return textField;
	}
	
	/**
	 * Return the TextField current value.
	 * @return Returns the TextField current value.
	 */
	public Object getValue() {
		return textField.getText().trim();
	}
	
	/**
	 * Set the text field's text to a specified value.
	 * @param value The text to put in the text field.
	 */
	public void setValue(Object value) {
		// Null shows as an empty field.
		textField.setText((value == null? "": value.toString()));
	}
	
	/**
	 * Set read only mode.
	 * @param readonly If true set the editor in read only mode.
	 */	
	public void setReadOnly(boolean readonly) {
		super.setReadOnly(readonly);
		
		setEnabled(!isReadOnly());
		// Becoming editable re-arms the editor so edits mark the property changed.
		if (!isReadOnly())
			arm();
	}
	
	/**
	 * Start listen to all change.<br>
	 * It is necessary because if you continuously call this method it add several time the listener.
	 */	
	public final void arm() {
		if (!isArmed())
		 	textField.getDocument().addDocumentListener(this);
		
		super.arm();
	}
	
	/**
	 * DocumentListener interface methods.
	 */
	/* --------------------------------------------- */
	
	/**
	 * Method called on DocumentListener interface when this listener is attached to a Document and a text is inserted.
	 * @param e DocumentEvent containing data about this event.
	 */
	public void insertUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}
	
	/**
	 * Method called on DocumentListener interface when this listener is attached to a Document and some text is removed.
	 * @param e DocumentEvent containing data about this event.
	 */
	public void removeUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}

	/**
	 * Method called on DocumentListener interface when this listener is attached to a Document and some text has been changed.
	 * @param e DocumentEvent containing data about this event.
	 */
	public void changedUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}
	
	public boolean checkValidity() throws FormException {

		String managmentExtCompanyVat = "";
		ClientStartup clientStart = null;
		try {
			clientStart = ServiceManager.instance().loadStartupConfiguration();
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			// If the startup configuration cannot be loaded, the value is accepted unchecked.
			return true;
		}
		PlantSettings settings = clientStart.getStartSettings();
		managmentExtCompanyVat = settings.getManagmentExtCompanyVat();
		
		// Empty input: mode "1" asks, mode "2" refuses, otherwise it falls through to the final
		// return true. The format and uniqueness checks are skipped.
		if (textField.getText().trim().length() == 0) {
			// Because of the &&, the dialog is shown only in mode "1", and an answer of 1 rejects.
			if (settings.getManagmentExtCompanyVat().equals("1") && AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.confirmCompanyCreation")) == 1)
				return false;
			if (settings.getManagmentExtCompanyVat().equals("2")) {
				// The label is a fixed string rather than a ResourceManager lookup.
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.missingPropertyValue", new Object[] {"partita IVA"}));
				return false;
			}
		} else {
			if (checkVatIntegrity(textField.getText().trim(), managmentExtCompanyVat)==false) return false;
			
			// Duplicates are looked up among both companies and external companies, using the
			// external-company uniqueness setting.
			if (!(settings.getManagmentEXtCompanyUniqueVat().equals("0"))) {
				CompanyFilter filter = new CompanyFilter();
				ExtCompanyFilter extFilter = new ExtCompanyFilter();
				filter.setPIVA(textField.getText());
				extFilter.setPIVA(textField.getText());
				try {
					java.util.Collection coll = ServiceManager.instance().readBean((short) 11, filter);
					java.util.Collection collExt = ServiceManager.instance().readBean((short) 12, extFilter);
					if (coll.size()<=0 && collExt.size()<=0) return true;
					else {
						java.util.Iterator beansIt = coll.iterator();
						java.util.Iterator extBeansIt = collExt.iterator();
						// Same scheme as for company VAT: skipped self hits leave null slots, and
						// the join skips them. Example: hits A, self, B give co = "A,B".
						String[] mess = new String[coll.size() + collExt.size()];
						int index = 0;
						while (beansIt.hasNext()) {
							CompanyBean c = (CompanyBean)beansIt.next();
							if (c.getId()!=getBeanId()) {
								if (index == 0)
									mess[index] = c.getName();
								else mess[index] = "," +c.getName();
								index++;
							}
						}
						while (extBeansIt.hasNext()) {
							ExternalCompanyBean ce = (ExternalCompanyBean)extBeansIt.next();
							if (ce.getId()!=getBeanId()) {
								if (index == 0)
									mess[index] = ce.getName();
								else mess[index] = "," +ce.getName();
								index++;
							}
						}
						// Only the record being edited matched, so the VAT is unique.
						if (index==0) return true;
						String co = "";
						for (int i=0; i< mess.length; i++)
							if (mess[i]!=null) co += mess[i];
							
						if (settings.getManagmentEXtCompanyUniqueVat().equals("1")) {
							// Here only an answer of 0 accepts; in the other dialogs only 1
							// rejects.
							if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.confirmCompanyUniqueCreation", new Object[] {co})) == 0)
								return true;
							return false;
						} else {
							// Uniqueness modes other than "1" or "2" accept despite duplicates.
							if (settings.getManagmentEXtCompanyUniqueVat().equals("2")) {
								AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.companyVatUniqueCreation") + " " + co);
								return false;
							}
						}
					}
				} catch(RemoteException e) { 
					// A failed lookup is logged and the value accepted.
					GuiLogger.printEx(e);
				}
			}
		} 
		
		return true;
		
	}
	
	/**
	 * If the custom property is valid this data is load in form otherwise it created an information message dialog.
	 * @return Returns always false.
	 */
	public boolean showMissingOnInvalid() {
		return false;
	}
	
	/**
	 * Checks that the vat is numeric and 11 characters long, according to the management mode.
	 * @param text The vat to check.
	 * @param manag The management mode ("0" do nothing, "1" alert, "2" mandatory).
	 * @return true if the vat is accepted.
	 */
	public boolean checkVatIntegrity(String text, String manag) {
		
		// Mode "0" skips both tests. Unknown modes accept after either failure.
		if (manag.equals("0"))
			return true;
		
		try {
			// Numeric test only. A sign, a decimal point or an exponent also parse.
			new Double(text);
		}
		catch (Exception ex) {
			if (manag.equals("2") == true) {
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.companyVatIntegrity"));
				return false;
			}
			else
			{
				if (manag.equals("1")) {
					if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.companyVatIntegrity")) == 1)
						return false;
					return true;
				}
				else return true;
			}
		}
		// Length is checked only after the text parsed. Example: "12345678901" passes.
		if (text.length()==11) return true;
		
		if (manag.equals("2")) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.companyVatIntegrity"));
			return false;
		} else {
			if (manag.equals("1")) {
				if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.companyVatIntegrity")) == 1)
					return false;
				return true;
			}
			else
				return true;
		}
	}
	
	/**
     * Return the Document of this editor.
     * @return The document of the editor.
     */
    public Document getDocument() {
        return textField.getDocument();
    }
    
    /**
     * Get the applied filter document.
     * @return The applied document filter.
     */
    protected Document getAppliedDocument() {
        return new LimitedTextDocument(getTextLimit());
    }
    
    /**
     * Return the preferred width of this field.
     * @return Return the preferred width of this field.
     */
    protected int getPreferredWidth() {
    		return 250;
    }
    
    /**
     * Return the maximum characters this field can contain.
     * @return Return the maximum character limit for this field.
     */
    protected int getTextLimit() {
    	return 100;
    }
    
    /**
     * Get the background color of this editor, depending by the field required type.
     * @return The proper color for this field.
     */
    protected Color getBackgroundColor() {
        if (getProperty().isRequired())
            return GuiConstants.REQUIRED_FIELD_COLOR;
        else
            return (Color)UIManager.get("TextField.background");
    }
	
	/**
	 * Set the text editor status to enabled or edible depending by editing mode.
	 * @param enable If is true the editor become edible otherwise disable it to edit operation and
	 * 		 change the visible color of this editor.
	 */
	public void setEnabled(boolean enable) {
		textField.setEditable(enable);
		if (!enable)
			textField.setForeground(textField.getDisabledTextColor());
		else
			textField.setForeground((Color) UIManager.get("TextField.foreground"));
	}
	
    /**
	 * Give the focus to the editor.
	 */
	public void requestFocus() {
		textField.requestFocus();		
	}
}
