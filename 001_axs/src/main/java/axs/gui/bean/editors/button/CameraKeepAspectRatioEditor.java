/*
 * A check-box editor that is shown only when the edited camera bean has camera type 1 and camera
 * code 1, checked both at build time and whenever a value is set.
 */
package axs.gui.bean.editors.button;

import axs.wsm.beans.ExtCameraBean;

public class CameraKeepAspectRatioEditor extends CheckBoxEditor {

    public CameraKeepAspectRatioEditor() {

    }

    public CameraKeepAspectRatioEditor(boolean setDefault) {
        super(setDefault);
    }

    @Override
    public void build() {
        super.build();
        this.setVisible(isIPAxis());

    }

    @Override
    public void setValue(Object value) {
        // Rechecked here so that visibility follows the bean's current type and code.
        this.setVisible(isIPAxis());
        super.setValue(value);
    }

    private boolean isIPAxis(){
        boolean ret = false;
        // getBean must return an ExtCameraBean, or the cast throws.
        ExtCameraBean cam = (ExtCameraBean) getBean();

        byte cameraType = cam.getCameraType();
        byte cameraCode = cam.getCameraCode();

        if(cameraType==1 && cameraCode==1) ret = true;

        return ret;
    }
}
