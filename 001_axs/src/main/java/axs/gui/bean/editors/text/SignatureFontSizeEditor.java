/*
 * Numeric font-size editor, limited to 1..144, that shows or hides its own property in the parent
 * editor depending on the signature value and the layout picked in a combo editor. arm() registers
 * a listener on the combo's "value" property and evaluates visibility once with the current
 * selection; destroy() removes that listener. Each later change reaches setPropertyVisible through
 * the listener closure.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.bean.editors.varied.SpecificSignatureEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.PassParameters;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;

public class SignatureFontSizeEditor extends NumberTextEditor
{
    private final ComboEditor editor;

    private final PropertyEditor parent;

    private final SpecificSignatureEditor signatureEditor;

    /**
     * Created per instance with a reference to this editor, so it can forward combo value changes
     * to setPropertyVisible.
     */
    private final PropertyChangeListener layoutIdListener = new SignatureFontSizeEditorClosure(this);

    public SignatureFontSizeEditor(PropertyEditor prop, PropertyEditor parent, SpecificSignatureEditor signatureEditor)
    {
        editor = ((ComboEditor) prop);
        this.signatureEditor = signatureEditor;
        this.parent = parent;
    }

    @Override
    protected int getMinValue()
    {
        return 1;
    }

    @Override
    protected int getMaxValue()
    {
        return 144;
    }

    @Override
    public void destroy()
    {
        // Detaches the same listener instance added in arm(), so the combo stops calling this
        // editor.
        if (editor != null)
            editor.removePropertyChangeListener(layoutIdListener, "value");
        super.destroy();
    }

    private void setPropertyVisible(Descriptor item)
    {
        // Shown by default; only an empty signature or a layout with a matching descriptor hides
        // it.
        boolean visibleProperty = true;

        try
        {
            PassParameters signature = (PassParameters) signatureEditor.getValue();
            if (signature.getPointKeys().size() == 0 && signature.getSizeKeys().size() == 0 && signature.getImageId() == 0)
                visibleProperty = false;
            else if (item != null)
            {
                // hides the font size if the selected layout has an epaper descriptor
                Descriptor des = ServiceManager.instance().getDescriptor((short) 81, item.getId());
                if (des != null)
                    visibleProperty = false;
            }

            // Visibility is set by property name on the parent editor; a RemoteException skips
            // this step and leaves visibility unchanged.
            if (parent != null)
                parent.setVisible(this.getProperty().getName(), visibleProperty);
            else
                GuiLogger.error(SignatureFontSizeEditor.class, "set.visible: unable to find primary editor");
        }
        catch (RemoteException e)
        {
            GuiLogger.printEx(e);
        }
    }

    public void arm()
    {
        if (!isArmed())
        {
            // The isArmed() check means the listener is added once even if arm() is called again.
            if (editor != null)
            {
                editor.addPropertyChangeListener(layoutIdListener, "value");

                setPropertyVisible((Descriptor) editor.getCombo().getSelectedItem());
            }
        }
        super.arm();
    }

    /**
     * Static bridge that lets the listener closure call the private setPropertyVisible.
     */
    static void access$000(SignatureFontSizeEditor editor, Descriptor descriptor)
    {
        editor.setPropertyVisible(descriptor);
    }
}
