/*
 * Spinner editor for a camera address. For video camera beans (type 76), its visibility and upper
 * bound depend on the camera type. build reads the parent Spectiva VCR (type 74) to decide
 * visibility, and getMaxValue allows 1 to 128 for camera type 0 and 1 to 16 otherwise.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;

import java.util.Collection;

public class CameraAddressSpinnerEditor extends SpinnerEditor {

	@Override
    public void build() {
	    super.build();

	    // bean type 76: video camera
	    if (getBeanType() == 76) {
			ExtCameraBean bean = (ExtCameraBean)getBean();
	        boolean isspectivacheck = false;

	        try {
	            // bean type 74: Spectiva VCR
	            Collection c = ServiceManager.instance().readBean((short) 74, new IdFilter(bean.getParentId()));
	            if (!c.isEmpty() && ((ExtVcrSpectivaBean) c.iterator().next()).getCameraType() == 10) {
	                isspectivacheck = true;
	            }
	        }
	        catch (Exception e) {
	            GuiLogger.printEx(e);
	        }

	        // Since && binds tighter than ||, the editor shows for camera type 0, or for type 1
	        // when the parent VCR reports camera type 10.
	        if (bean.getCameraType() == 0 || bean.getCameraType() == 1 && isspectivacheck) {
			    setVisible(true);
	        }
	        else {
			    setVisible(false);
	        }
	    }
    }

	public int getMinValue() { return 1;  }

	public int getMaxValue() {
		int max = 16;

		// Beans other than video cameras keep the default maximum of 16.
		if (getBeanType() == 76) {
			switch (((ExtCameraBean)getBean()).getCameraType()) {
	        case 0:
	        	max = 128;
	        	break;
			}
		}

	    return max;
    }

}
