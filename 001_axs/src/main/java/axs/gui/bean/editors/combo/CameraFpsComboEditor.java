/*
 * Offers a fixed frame-rate list in a 250-pixel-wide combo and hides it for a camera of type 1, or
 * when the first parent bean of kind 74 reports camera type 10, 7 or 8.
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

public class CameraFpsComboEditor extends IdItemComboEditor {
    /**
     * Built once when the class loads and shared by every instance, so labels are resolved then;
     * each id matches the number in its label key, and 0 selects the device's own setting.
     */
    static final IdItem[] values = new IdItem[]{
            new IdItem(0, ResourceManager.getString("Camera.camera.fps.device.settings")),
            new IdItem(1, ResourceManager.getString("Camera.camera.fps.1")),
            new IdItem(2, ResourceManager.getString("Camera.camera.fps.2")),
            new IdItem(3, ResourceManager.getString("Camera.camera.fps.3")),
            new IdItem(4, ResourceManager.getString("Camera.camera.fps.4")),
            new IdItem(6, ResourceManager.getString("Camera.camera.fps.6")),
            new IdItem(12, ResourceManager.getString("Camera.camera.fps.12")),
            new IdItem(16, ResourceManager.getString("Camera.camera.fps.16")),
            new IdItem(20, ResourceManager.getString("Camera.camera.fps.20")),
            new IdItem(25, ResourceManager.getString("Camera.camera.fps.25")),
    };

    /**
     * Build the editor
     */
    public void build() {
        super.build();

        ExtCameraBean camera = (ExtCameraBean) getBean();

        // Visible by default; a failed lookup is only logged, so the editor stays shown unless the
        // camera-type check below hides it.
        boolean isVisible = true;

        try {
            Collection descriptors = ServiceManager.instance().readBean((short) 74, new IdFilter(camera.getParentId()));
            if (!descriptors.isEmpty()) {
                ExtVcrSpectivaBean vcr_spectiva = (ExtVcrSpectivaBean) descriptors.iterator().next();
                if ((vcr_spectiva.getCameraType() == 10) || (vcr_spectiva.getCameraType() == 7) || (vcr_spectiva.getCameraType() == 8)){
                    isVisible = false;
                }
            }
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }

        // Checked after the lookup, so type 1 hides the editor whatever the parent bean reports,
        // e.g. a type 1 camera under a parent of type 3.
        if (camera.getCameraType() == 1) {
            isVisible = false;
        }

        setVisible(isVisible);
    }

    /**
     * Get values to fill the combo.
     *
     * @return array with the values
     */
    protected Object[] getComboValues() {
        // Returns the shared array itself, not a copy.
        return values;
    }

    protected int getPreferredWidth() {
        return 250;
    }
}
