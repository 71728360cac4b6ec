package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.PassParameters;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

/**
 * Questo editor implementa l'editor del parametro "signature" (PassParameters) per i
 * descrittori non nativi
 */
public class SpecificSignatureEditor extends SignatureEditor {
    
    private final ComboEditor editor;  // editor del layout
    private final PropertyEditor parent; // editor di property cui appartiene questo editor (ObjectEditor)
    
    public SpecificSignatureEditor(PropertyEditor ed, PropertyEditor parent) {
        super();
        this.editor = (ComboEditor)ed;
        this.parent = parent;
    }

    @Override
    public void destroy() {
        if (this.editor != null)
            this.editor.removePropertyChangeListener(layoutIdListener, "value");
        super.destroy();
    }
    
    private void setPropertyVisible(Descriptor d) {
        // imposta la visibilita' della property signature in base al layout selezionato
        boolean visible = true;
        try {
            PassParameters pp = (PassParameters)this.getValue();
           

            // if at least one valid parameter is present the property signature Editor is visible
            // else it is not visible
            if(pp.getPointKeys().size()==0 &&
               pp.getSizeKeys().size()==0 && 
               pp.getImageId() == 0 ) {
                visible = false;
            } else {
                // if the descriptor is native (type == 81) the property is not visible
                Descriptor d2 = ServiceManager.instance().getDescriptor((short)81,d.getId());
                if(d2 != null) {
                    visible = false;
                }
            }

            if(parent != null) {
                parent.setVisible(getProperty().getName(),visible);
            }
            else GuiLogger.error(SpecificSignatureEditor.class,"set.visible: unable to find primary editor");
        }
        catch (RemoteException e) {
            GuiLogger.printEx(e);
        }
    }

    /** Ascoltatore sul cambiamento del layout. */
    private final PropertyChangeListener layoutIdListener = new SpecificSignatureEditorClosure(this);
    
    @Override
    public void arm() {
        if(!isArmed()) {
            if (editor != null) {
                editor.addPropertyChangeListener(layoutIdListener, "value");
                setPropertyVisible((Descriptor)editor.getCombo().getSelectedItem());
            }
        }
        super.arm();
    }

    static void access$000(SpecificSignatureEditor editor, Descriptor descriptor) {
        editor.setPropertyVisible(descriptor);
    }

}
