package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.wsm.beans.ExtCameraBean;

import java.util.LinkedList;
import java.util.List;

public class CameraAuthorizarionTypeComboEditor extends IdItemComboEditor {
    /**
     * Get values to fill the combo.
     *
     * @return array with the values
     */
    protected Object[] getComboValues() {
        List values = new LinkedList();

        values.add(new IdItem(0, ResourceManager.getString("Camera.authorizationType.basic")));
        values.add(new IdItem(1, ResourceManager.getString("Camera.authorizationType.digest")));
        values.add(new IdItem(2, ResourceManager.getString("Camera.authorizationType.none")));

        return values.toArray(new IdItem[values.size()]);
    }

    /**
     * Build editor compound
     */
    public void build() {
        super.build();
        setVisible(isIPAxis());
    }

    /**
     * Sets the value of the editor.
     *
     * @param value the value being edited
     */
    public void setValue(Object value) {
        setVisible(isIPAxis());
        super.setValue(value);
    }

     /**
     * Return true if camera is IP and isAxis
     * @return boolean
     */
    private boolean isIPAxis(){
        boolean isIpAxis = false;
        ExtCameraBean bean = (ExtCameraBean)getBean();
        byte cameraType = bean.getCameraType();
        byte cameraCode = bean.getCameraCode();

        // IP camera made by Axis
        if (cameraType == 1) {
             if (cameraCode == 1){
                isIpAxis = true;
             }
        }
        return isIpAxis;
    }
}
