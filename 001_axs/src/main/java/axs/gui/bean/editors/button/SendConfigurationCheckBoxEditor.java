/*
 * Checkbox shown in alpha builds or when the bean is a TCP field device, with visibility
 * recomputed on each setValue. In arm it registers a listener on the combo of the linkSettings
 * editor, and destroy removes it. When the box is hidden, print reports false instead of the given
 * value.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.composite.DeviceLinkEditor;
import axs.gui.util.GuiProperties;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldDeviceBean;

import java.beans.PropertyChangeListener;

public class SendConfigurationCheckBoxEditor extends CheckBoxEditor {

    private final PropertyChangeListener linkSettingsListener = new SendConfigurationCheckBoxEditorClosure(this);

    public static boolean isShow()
    {
        return GuiProperties.isAlphaVersion();
    }

    @Override
    public void arm()
    {
        if (!isArmed()) {
            DeviceLinkEditor editor = (DeviceLinkEditor)getEditor("linkSettings");

            // If no linkSettings editor is found, no listener is registered, and destroy likewise
            // skips removal.
            if (editor != null) {
                editor.addComboPropertyChangeListener(this.linkSettingsListener, "value");
            }
        }
        
        super.arm();
    }

    @Override
    public void destroy()
    {
        if (isArmed()) {
            DeviceLinkEditor editor = (DeviceLinkEditor)getEditor("linkSettings");

            if (editor != null) {
                editor.removeComboPropertyChangeListener(this.linkSettingsListener, "value");
            }
        }

        super.destroy();
    }

    private boolean isToShow()
    {
        if (isShow()) {
            return true;
        }

        // The cast assumes the bean is an ExtFieldDeviceBean; a null bean gives false.
        ExtFieldDeviceBean bean = (ExtFieldDeviceBean)getBean();

        return (bean != null) && (bean.isTcp());
    }
    
    @Override
    public void setValue(Object value)
    {
        setVisible(isToShow());
        super.setValue(value);
    }

    @Override
    public String print(ExtCoreBean bean, Object object)
    {
        return isToShow() ? super.print(bean, object) : super.print(bean, Boolean.FALSE);
    }
}
