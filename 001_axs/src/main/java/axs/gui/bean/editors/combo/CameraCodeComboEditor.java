/*
 * Offers a camera-code choice, ids 1 and 2 plus id 0 in debug mode, and shows itself only for a
 * camera of type 1 whose parent bean of kind 74 does not report camera type 10. build settles
 * visibility, and setValue ignores values while hidden. arm and destroy add and remove a listener
 * on the "cameraCode" editor's "value" property, guarded by isArmed.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.IdItem;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CameraCodeComboEditor extends IdItemComboEditor {
    private final PropertyChangeListener typeListener = new CameraCodeComboEditorClosure(this);

    /**
     * A new list is built on each call, so the debug flag is read each time; outside debug mode
     * the combo holds two entries.
     */
    protected Object[] getComboValues() {

        List values = new LinkedList();

        if (GuiProperties.isDebug()) {
            values.add(new IdItem(0, ResourceManager.getString("Camera.cameraCode.generic")));
        }
        values.add(new IdItem(1, ResourceManager.getString("Camera.cameraCode.axis")));
        values.add(new IdItem(2, ResourceManager.getString("Camera.cameraCode.mobotix")));

        return values.toArray(new IdItem[values.size()]);
    }

    /**
     * Build the editor
     */
    public void build() {
        super.build();
        ExtCameraBean camera = (ExtCameraBean) getBean();
        byte type = camera.getCameraType();

        boolean isHickVision = false;
        boolean isVisible = false;
        try {
            // Only the first bean returned is inspected; any failure is logged and leaves the flag
            // false, so the camera type alone decides visibility.
            Collection descriptors = ServiceManager.instance().readBean((short) 74, new IdFilter(camera.getParentId()));
            if (!descriptors.isEmpty()) {
                ExtVcrSpectivaBean vcr_spectiva = (ExtVcrSpectivaBean) descriptors.iterator().next();
                if (vcr_spectiva.getCameraType() == 10) {
                    isHickVision = true;
                }
            }

        } catch (Exception e) {
            GuiLogger.printEx(e);
        }
        // only shown for IP cameras that are not on a Hikvision recorder
        if ((type == 1) && (!isHickVision)) {
            isVisible = true;
        }

        setVisible(isVisible);
    }

    /**
     * Sets the value of the editor.
     *
     * @param value the value being edited
     */
    public void setValue(Object value) {
        // While hidden, the value is dropped and no change event fires.
        if (!isVisible()) {
            return;
        }
        // Old and new values are read around super.setValue, so the event reports what the
        // superclass stored rather than the raw argument.
        Object oldValue = getValue();
        super.setValue(value);
        Object newValue = getValue();
        fireValueChanged(oldValue, newValue);
    }

    /**
     * Arm and init editor
     */
    public void arm() {
        if (!isArmed()) {
            getEditor("cameraCode").addPropertyChangeListener(typeListener, "value");
        }
        super.arm();
    }

    public void destroy() {
        if (isArmed()) {
            getEditor("cameraCode").removePropertyChangeListener(typeListener, "value");
        }
        super.destroy();
    }

    /**
     * Static lookup of a sibling editor by key that delegates to getEditor; access$100 does the
     * same.
     */
    static PropertyEditor access$000(CameraCodeComboEditor editor, String s) {
        return editor.getEditor(s);
    }

    static PropertyEditor access$100(CameraCodeComboEditor editor, String s) {
        return editor.getEditor(s);
    }
}
