/*
 * Edits a pass font size as a number from 1 to 144, and shows or hides this property's row in the
 * parent editor from the pass parameters and the layout selected in a companion combo editor. arm
 * subscribes to the combo's "value" property and applies the current selection at once. Later
 * selections reach setPropertyVisible through the listener object and the static bridge method at
 * the end of the file. destroy removes that subscription.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.bean.editors.varied.SpecificPassEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.PassParameters;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

/**
 * Font size editor for pass parameters whose visibility follows
 * the pass layout selected in the linked combo editor
 */
public class PassParametersFontSizeEditor extends NumberTextEditor {
	
    private final ComboEditor editor;
    private final PropertyEditor parent;
    private final SpecificPassEditor passEditor;

    public PassParametersFontSizeEditor(final PropertyEditor editor, final PropertyEditor parent,final SpecificPassEditor passEditor) {
        // The first argument is cast to ComboEditor, so any other PropertyEditor type throws
        // ClassCastException, while null is accepted and disables the layout tracking.
        this.editor = (ComboEditor) editor;
        this.passEditor = passEditor;
        this.parent = parent;
    }

    @Override
    protected int getMinValue() {
    	return 1;
    }
    
    @Override
    protected int getMaxValue() {
    	return 144;
    }
    
    @Override
    public void destroy() {
        if (editor != null){
            editor.removePropertyChangeListener(layoutIdListener, "value");
        }
        super.destroy();
    }

    /**
     * Hides this editor when the pass parameters have no point keys, size keys
     * and image, or when a descriptor of type 81 exists for the specified layout
     * @param passLayout 
     */
    private void setPropertyVisible(Descriptor passLayout) {
        try {
            PassParameters passParameters=(PassParameters)passEditor.getValue();
            boolean visible=true;
            // The row is hidden when there is nothing to size: no point keys, no size keys and an
            // image id of 0.
            if (passParameters.getPointKeys().size()==0 && passParameters.getSizeKeys().size()==0 && passParameters.getImageId()==0){
                visible=false;
            }else if (ServiceManager.instance().getDescriptor((short) 81, passLayout.getId()) != null) {
                visible=false;
            }
            if (parent != null) {
                // Visibility is changed on the parent by property name, not on this editor's own
                // component.
                parent.setVisible(this.getProperty().getName(), visible);
            } else {
                GuiLogger.error(PassParametersFontSizeEditor.class, "set.visible: unable to find primary editor");
            }
        } catch (RemoteException ex) {
            GuiLogger.printEx(ex);
        }
    }

    @Override
    public void arm() {
        if ( !isArmed() && editor != null ){
            editor.addPropertyChangeListener(layoutIdListener, "value");
            // The listener fires only on later changes, so the current selection is applied here
            // straight away.
            setPropertyVisible((Descriptor)editor.getCombo().getSelectedItem());
        }
        super.arm();
    }


    /**
     * This is created with each instance, so it already exists when arm or destroy use it.
     */
    private final PropertyChangeListener layoutIdListener = new PassParametersFontSizeEditorClosure(this);

    /**
     * Gives the listener class a route to the private setPropertyVisible.
     */
    static void access$000(PassParametersFontSizeEditor editor, Descriptor descriptor) {
        editor.setPropertyVisible(descriptor);
    }
}
