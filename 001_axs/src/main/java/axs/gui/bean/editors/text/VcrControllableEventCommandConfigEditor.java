/*
 * Edits a VcrControllableEventCommandConfiguration as a toggled composite of port, event port,
 * login and password fields, visible only when the edited bean's VCR type is 0. While the
 * composite is armed, a listener is attached to the value of the editor found under "vcrType", and
 * destroyExtra detaches it.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.object.beans.VcrControllableEventCommandConfiguration;
import axs.wsm.beans.ExtVcrControllableBean;

import java.beans.PropertyChangeListener;

public class VcrControllableEventCommandConfigEditor extends DefaultCompositeEditor {

    public VcrControllableEventCommandConfigEditor() {
    	super();
        
        setCompositeType(VcrControllableEventCommandConfiguration.class);
        setToggled();
    }
    
    public void setValue(Object supp)
    {
    	ExtVcrControllableBean ext = (ExtVcrControllableBean) getBean();
    	if (ext != null)
    	{
    		// Visibility is recomputed on every setValue: type 0 shows the fields, any other type
    		// such as 1 hides them, and a null bean leaves visibility as it was.
    		if (ext.getVcrType() == 0)
    			setVisible(true);
    		else
    			setVisible(false);
    	}
        super.setValue(supp);
    }
    
    protected void addEditors() {
		
		add(new VcrControllablePortNumberTextEditor(), "VcrControllable.Port", "port");
		add(new VcrControllablePortNumberTextEditor(), "VcrControllable.EventPort", "eventPort");
        add(new ShortTextFieldEditor(), "Camera.user", "login");
        add(new VcrControllablePasswordTextEditor(), "Camera.password", "password");
    }
    
    private final PropertyChangeListener typeListener = new VcrControllableEventCommandConfigEditorClosure(this);
    
    protected void armExtra() {
		super.armExtra();
		
		PropertyEditor editor = getEditor("vcrType");
		if (editor != null) {
			editor.addPropertyChangeListener(typeListener, "value");
		}
	}
	
	protected void destroyExtra() {
		PropertyEditor editor = getEditor("vcrType");
		if (editor != null) {
			// Detaching uses the same listener instance and property name that armExtra attached,
			// so the pair cancels out.
			editor.removePropertyChangeListener(typeListener, "value");
		}
		
		super.destroyExtra();
	}
}
