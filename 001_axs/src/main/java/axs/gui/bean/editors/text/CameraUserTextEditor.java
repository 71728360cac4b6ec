/*
 * User-name field for cameras, limited to 16 characters and 160 pixels wide. It is shown only
 * under the same rule as the camera password editor.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;

import java.util.Collection;

public class CameraUserTextEditor extends ShortTextFieldEditor {
  // METHODS
  @Override
  public void build() {
    super.build();
    ExtCameraBean bean = (ExtCameraBean)getBean();

    boolean spectiva = false;
    try {
      // The parent is read as a bean of type 74. Camera type 1 with a parent camera type other
      // than 10 makes the field visible, and a lookup error counts as not 10.
      Collection beans = ServiceManager.instance().readBean((short) 74, new IdFilter(bean.getParentId()));
      if(!beans.isEmpty()) {
        ExtVcrSpectivaBean videoserverSpectiva = (ExtVcrSpectivaBean) beans.iterator().next();
        if(videoserverSpectiva.getCameraType() == 10) {
          spectiva = true;
        }
      }
    }
    catch (Exception e) {
      GuiLogger.printEx(e);
    }

    setVisible(bean.getCameraType() == 1 && !spectiva);
  }

  @Override
  protected int getTextLimit() {
    return 16;
  }

  @Override
  protected int getPreferredWidth() {
    return 160;
  }
}
