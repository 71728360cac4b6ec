/*
 * A check box editor that hides itself for TOUCH points. setValue reads the bean's typology, and
 * arm registers a listener on the sibling "typology" editor's "value" property once. destroy
 * removes that listener only when armed.
 */
package axs.gui.bean.editors.button;

import axs.db.types.xpoint.XPointTypology;
import axs.gui.bean.editors.PropertyEditor;
import axs.wsm.beans.ExtXpointBean;

import java.beans.PropertyChangeListener;

public class MandatoryReasonCheckBoxEditor extends CheckBoxEditor {
    
    /**
     * Held in a final field so that destroy removes the same listener object that arm added.
     */
    private final PropertyChangeListener typologyListener = new MandatoryReasonCheckBoxEditorClosure(this);

    
    @Override
    public void arm() {
        if (!isArmed()) {
            PropertyEditor editor = getEditor("typology");
            if (editor != null) {
                editor.addPropertyChangeListener(typologyListener, "value");
            }
        }
        super.arm();
    }
    
    @Override
    public void destroy() {
        if (isArmed()) {
            PropertyEditor editor = getEditor("typology");
            if (editor != null) {
                editor.removePropertyChangeListener(typologyListener, "value");
            }
        }
        super.destroy();
    }   
    
    @Override
    public void setValue(Object value) {
        ExtXpointBean xp = (ExtXpointBean)getBean();
        if (xp != null) {
            // Hidden only when the typology is TOUCH; with no bean, the visibility is left
            // unchanged.
            setVisible(xp.getTypology()!=XPointTypology.TOUCH);
        }
        super.setValue(value);
    }    
    

    
}
