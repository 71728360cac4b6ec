package axs.gui.bean.editors.text;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * This class adds to a normal {@link TextFieldEditor} a couple of
 * radio buttons. One of them selects the URI in the text field, the other
 * selects the default URL.
 */
public abstract class OptionalUriTextEditor extends TextFieldEditor 
                                            implements ItemListener {
 
    /**The button to choose the default URL*/
    private JRadioButton useDefaultUri;
    
    /**The button to let the user choose if another URL is used*/
    private JRadioButton useCustomUri;
    
    /**The component containing all the elements of this editor*/
    private Box component;

    /**
     * If the value is the default one, a radio button is selected
     * and the text field filled with a blank String; otherwise the
     * custom URI button is selected and the value shown in the text field.
     * @param  value the new value
     */
    public void setValue(Object value) {
        if("default".equals(value)) {
            useDefaultUri.setSelected(true);
            super.setValue("");
        } else {
            useCustomUri.setSelected(true);
            super.setValue(value);
        }
    }

    /**
     * Overridden to return a string indicating that the default
     * URI has to be used.
     */
    public Object getValue() {
        if(useDefaultUri.isSelected()) {
            return "default";
        } else {
            return super.getValue();
        }
    }
    
    /**
     * Initializes the component.
     */
    public void build() {
        super.build();
        useDefaultUri = new JRadioButton(ResourceManager.
                            getString("NetDevice.useDefaultURL"));
        useCustomUri = new JRadioButton("");
        
        ButtonGroup group = new ButtonGroup();
        group.add(useDefaultUri);
        group.add(useCustomUri);
        
        component=Box.createVerticalBox();
        
        useDefaultUri.setAlignmentX(0);
        component.add(useDefaultUri);
        
        Box uriEditBox=Box.createHorizontalBox();    
        uriEditBox.add(useCustomUri);
        uriEditBox.add(textField);
        uriEditBox.setAlignmentX(0);
        component.add(uriEditBox);
    }
    
    /**
     * Adds the event listener
     */
    public void arm() {
        if(!isArmed()) {
            useDefaultUri.addItemListener(this);
            useCustomUri.addItemListener(this);
        }
        super.arm();
    }
    
    /**
     * Removes the event listeners
     */
    public void destroy() {
        if(isArmed()) {
            useDefaultUri.removeItemListener(this);
            useCustomUri.removeItemListener(this);
        }
        super.destroy();
    }
    
    /**
     * Enables or disables the text field and both radio buttons
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        useDefaultUri.setEnabled(enabled);
        useCustomUri.setEnabled(enabled);
    }
    
    /**
     * When a radio button is selected this property
     * was changed.
     */
    public void itemStateChanged(ItemEvent evt) {
        if(evt.getStateChange() == ItemEvent.SELECTED) {
            setPropertyChanged(true);
        }
    }
    
    /**
     * If the text field is modified, the radio button next to
     * it is automatically selected. 
     */
    public void insertUpdate(DocumentEvent evt) {
        super.insertUpdate(evt);
        useCustomUri.setSelected(true);
    }
    
    /**
     * If the text field is modified, the radio button next to
     * it is automatically selected. 
     */
    public void removeUpdate(DocumentEvent evt) {
        super.removeUpdate(evt);
        useCustomUri.setSelected(true);
    }
    
    /**
     * If the text field is modified, the radio button next to
     * it is automatically selected. 
     */
    public void changedUpdate(DocumentEvent evt) {
        super.changedUpdate(evt);
        useCustomUri.setSelected(true);
    }
    
    /**
     * The property is valid is the default URL is selected,
     * or the Uri in the text field is a valid Uri. This is checked by the
     * inheriting class.
     * @return true if the value is valid, false otherwise
     * @exception FormException If the value is invalid
     */
    public boolean checkValidity() throws FormException {
        if(useDefaultUri.isSelected())
                return true;
        String text=(String)getValue();
        if(StringUtils.isEmptyString(text)) {
            AxsDialogs.errorDialog(ResourceManager.
                getParamString("Dialog.error.emptyUrl", new Object[] {
                    getProperty().getDisplayName()}));
            return false;
        }
        try {
            return checkUriValidity(new URI(text));
        } catch (URISyntaxException e) {
            AxsDialogs.errorDialog(ResourceManager.
                getParamString("Dialog.error.invalidUrlSyntax", new Object[] {
                    getProperty().getDisplayName()}));
            GuiLogger.printEx(e);
            return false;
        }
    }

    /**
     * Overridden to return the component that contains this editor
     * @return the container component of this editor
     */
    public JComponent getComponentEditor() {
        return component;
    }
    
    /**
     * Returns a plain document for the text field
     * @return a PlainDocument
     */
    protected Document getAppliedDocument() {
        return new PlainDocument();
    }
    
    /**
     * This method implements business logic to verify that the
     * Uri has a valid format.
     * @param uri The value to check
     * @return true if value is valid, false otherwise
     * @exception FormException If the value is invalid
     */
    protected abstract boolean checkUriValidity(URI uri) throws FormException;

    /**
     * This property uses a value even if it doesn't contain
     * anything: it will tell the caller to use the default URL.
     * @return false 
     */
    public boolean showMissingOnInvalid() {
        return false;
    }
    
    /**
     * Returns the preferred width for an OptionalUriTextEditor
     * @return 400
     */
    protected int getPreferredWidth() {
        return 400;
    }
}
