/*
 * A pass-parameter editor that shows or hides its own property in a parent editor, based on the
 * descriptor chosen in a companion combo editor. While armed it listens to the combo's value
 * property, and each change reapplies visibility through the static accessor; destroy removes that
 * listener.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.PassParameters;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

public class SpecificPassEditor extends PassEditor
{
    private final ComboEditor editor;
    private final PropertyEditor parent;

    private final PropertyChangeListener layoutIdListener = new SpecificPassEditorClosure(this);

    public SpecificPassEditor(PropertyEditor editor, PropertyEditor parent)
    {
        // The companion editor has to be a ComboEditor, since any other type fails this cast.
        this.editor = (ComboEditor)editor;
        this.parent = parent;
    }

    public void destroy()
    {
        if (editor != null)
        {
            editor.removePropertyChangeListener(layoutIdListener, "value");
        }
        super.destroy();
    }

    private void setPropertyVisible(Descriptor desc)
    {
        // The property is hidden when the pass has no point keys, no size keys and image id 0;
        // otherwise it is hidden when getDescriptor with 81 and the selected descriptor's id
        // returns a result; in every other case it is shown.
        boolean propVisible = true;
        try
        {
            PassParameters params = (PassParameters)getValue();
            if (params.getPointKeys().size() == 0 && params.getSizeKeys().size() == 0 && params.getImageId() == 0)
            {
                propVisible = false;
            }
            else if (ServiceManager.instance().getDescriptor((short) 81, desc.getId()) != null)
            {
                propVisible = false;
            }
            if (parent != null)
            {
                parent.setVisible(getProperty().getName(), propVisible);
            }
            else
            {
                GuiLogger.error(SpecificPassEditor.class, "set.visible: unable to find primary editor");
            }
        }
        catch (RemoteException e)
        {
            // A remote failure is only logged and leaves visibility unchanged.
            GuiLogger.printEx(e);
        }
    }

    public void arm()
    {
        if (!isArmed() && editor != null)
        {
            editor.addPropertyChangeListener(layoutIdListener, "value");
            // Visibility is applied at once for the current selection, not only on later changes.
            setPropertyVisible((Descriptor)editor.getCombo().getSelectedItem());
        }
        super.arm();
    }

    /**
     * Lets the listener closure call the private visibility method.
     */
    static void access$000(SpecificPassEditor editor, Descriptor desc)
    {
        editor.setPropertyVisible(desc);
    }
}
