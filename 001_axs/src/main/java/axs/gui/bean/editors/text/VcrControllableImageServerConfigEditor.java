/*
 * Edits a VcrControllableImageServerConfiguration as a toggled composite of image server port,
 * login and password fields, shown only while the edited bean's VCR type is 0. A listener is added
 * to the "vcrType" editor's value in armExtra and removed in destroyExtra.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.object.beans.VcrControllableImageServerConfiguration;
import axs.wsm.beans.ExtVcrControllableBean;

import java.beans.PropertyChangeListener;

public class VcrControllableImageServerConfigEditor extends DefaultCompositeEditor {

    public VcrControllableImageServerConfigEditor() {
        super();
        
        setCompositeType(VcrControllableImageServerConfiguration.class);
        setToggled();
    }
    
    public void setValue(Object supp)
    {
    	// getBean must return an ExtVcrControllableBean or null; any other bean type makes this
    	// cast throw ClassCastException.
    	ExtVcrControllableBean ext = (ExtVcrControllableBean) getBean();
    	if (ext!=null)
    	{
    		// Checked before super.setValue, so visibility follows the bean's current type, e.g. 0
    		// shows and 2 hides; a null bean keeps the previous visibility.
    		if (ext.getVcrType() == 0)
    			setVisible(true);
    		else
    			setVisible(false);
    	}
        super.setValue(supp);
    }
    
    protected void addEditors() {
		
		add(new VcrControllablePortNumberTextEditor(), "VcrControllable.ImageServerPort", "ImageServerPort");
        add(new ShortTextFieldEditor(), "VcrControllable.ImageServerLogin", "ImageServerLogin");
        add(new VcrControllablePasswordTextEditor(), "VcrControllable.ImageServerPassword", "ImageServerPassword");
    }
    
    private final PropertyChangeListener typeListener = new VcrControllableImageServerConfigEditorClosure(this);
    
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
			editor.removePropertyChangeListener(typeListener, "value");
		}
		
		super.destroyExtra();
	}
}
