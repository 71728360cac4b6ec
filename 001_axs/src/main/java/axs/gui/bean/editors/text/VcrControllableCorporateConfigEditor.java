/*
 * Edits a VcrControllableCorporateConfiguration through port, event port, login and password
 * sub-editors, shown only when the bound bean's VCR type is 1. setValue sets visibility from the
 * bean, loads the fields and puts default ports in when the value is null. armExtra and
 * destroyExtra add and remove one listener on the "vcrType" editor's value.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.object.beans.VcrControllableCorporateConfiguration;
import axs.wsm.beans.ExtVcrControllableBean;

import java.beans.PropertyChangeListener;

public class VcrControllableCorporateConfigEditor extends DefaultCompositeEditor {

    public VcrControllableCorporateConfigEditor() {
        super();
        
        setCompositeType(VcrControllableCorporateConfiguration.class);
        setToggled();
    }
    
    protected void addEditors() {
		
		add(new VcrControllablePortNumberTextEditor(), "VcrControllable.ImageServerPort", "port");
		add(new VcrControllablePortNumberTextEditor(), "VcrControllable.EventPort", "eventPort");
        add(new ShortTextFieldEditor(), "Camera.user", "login");
        add(new VcrControllablePasswordTextEditor(), "Camera.password", "password");
	}
    
    public void setValue(Object supp)
    {
    	ExtVcrControllableBean ext = (ExtVcrControllableBean) getBean();
    	// With no bean, visibility stays as it was.
    	if (ext!=null)
    	{
    		if (ext.getVcrType() == 1)
    			setVisible(true);
    		else
    			setVisible(false);
    	}
        super.setValue(supp);
        // A null value gets port 80 and event port 7563 as defaults.
        if (supp == null) {
            this.setValue("port", 80);
            this.setValue("eventPort", 7563);
        }
    }
    
    /**
     * One shared instance, so destroyExtra removes the same listener that armExtra added.
     */
    private final PropertyChangeListener typeListener = new VcrControllableCorporateConfigEditorClosure(this);
    
    protected void armExtra() {
		super.armExtra();
		
		PropertyEditor editor = getEditor("vcrType");
		// If there is no "vcrType" editor, no listener is attached.
		if (editor != null) {
			editor.addPropertyChangeListener(typeListener, "value");
		}
	}
	
	protected void destroyExtra() {
		PropertyEditor editor = getEditor("vcrType");
		if (editor != null) {
			editor.removePropertyChangeListener(typeListener, "value");
		}
		
		super.destroyExtra();
	}
}
