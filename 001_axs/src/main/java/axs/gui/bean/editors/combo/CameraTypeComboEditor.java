/*
 * Offers camera types 0 and 1, plus 2 when the parent bean of kind 74 does not report camera type
 * 10, and shows the editor only when it does. The lookup runs before super.build, so the flag is
 * set before the superclass builds the editor; a failed lookup is logged and leaves it false.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;

import java.util.Collection;

public class CameraTypeComboEditor extends IdItemComboEditor {
    /**
     * Only ever set to true, never reset, so a rebuild on the same instance keeps it true.
     */
    private boolean is_hikvsion = false;

    /**
     * Build editor compound
     */
    public void build() {
        ExtCameraBean camera = (ExtCameraBean) getBean();
        try {
            Collection descriptors = ServiceManager.instance().readBean((short) 74, new IdFilter(camera.getParentId()));
            if (!descriptors.isEmpty()) {
                ExtVcrSpectivaBean vcr_spectiva = (ExtVcrSpectivaBean) descriptors.iterator().next();
                if (vcr_spectiva.getCameraType() == 10) {
                    is_hikvsion = true;
                }
            }
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }

        super.build();

        // Shown only for a type 10 parent, so whenever the editor is visible its list holds ids 0
        // and 1 alone.
        setVisible(is_hikvsion);

    }

    /**
     * Get values to fill the combo.
     *
     * @return array with the values
     */
    protected Object[] getComboValues() {

        // USB is only offered when the recorder is not Hikvision
        if (!is_hikvsion) {
            return new IdItem[]{
                    new IdItem(0, ResourceManager.getString("Camera.cameraType.analog")),
                    new IdItem(1, ResourceManager.getString("Camera.cameraType.ip")),
                    new IdItem(2, ResourceManager.getString("Camera.cameraType.usb"))};
        } else {
            return new IdItem[]{
                    new IdItem(0, ResourceManager.getString("Camera.cameraType.analog")),
                    new IdItem(1, ResourceManager.getString("Camera.cameraType.ip")),
            };
        }
    }

    /**
     * Event method called when the combo value has changed.
     */
    protected void comboValueChanged() {
        byte type = (byte) getSelectedId();
    }

}
