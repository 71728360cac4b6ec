/*
 * Camera password editor that stores the password encrypted. getValue pads it with spaces to 23
 * characters before CryptoUtils.encrypt. setValue decrypts the byte array and puts the trimmed
 * text into both password fields. Empty passwords are allowed and the complexity rule is not
 * applied.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ServiceManager;
import axs.gui.util.CryptoUtils;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ExtCameraBean;
import axs.wsm.beans.ExtVcrSpectivaBean;
import axs.wsm.data.query.IdFilter;

import java.util.Collection;

public class CameraPasswordTextEditor extends PasswordTextEditor {
  // METHODS
  @Override
  protected int getMinimumPasswordLength() {
    return 0;
  }

  @Override
  public Object getValue() {
    StringBuffer toEncrypt = new StringBuffer();
    toEncrypt.append(passwordField.getPassword());
    while(toEncrypt.length() < 23) {
      toEncrypt.append(' ');
    }
    return CryptoUtils.encrypt(toEncrypt.toString());
  }

  @Override
  public void setValue(Object value) {
    if (value != null) {
      // The value must be the encrypted byte array. A null value or a null decryption result
      // leaves both fields unchanged.
      String decrypted = CryptoUtils.decrypt((byte[]) value);
      if (decrypted != null) {
        String pwd = decrypted.trim();
        passwordField.setText(pwd);
        confirmPasswordField.setText(pwd);
      }
    }
  }

  @Override
  public boolean checkValidity() throws FormException {
    return super.checkValidityWithoutComplexity();
  }

  @Override
  public void build() {
    super.build();
    ExtCameraBean cameraBean = (ExtCameraBean)getBean();

    boolean spectiva = false;
    try {
      // Reads the parent bean of type 74. The editor is shown only for camera type 1 whose
      // parent's camera type is not 10; a read error is logged and treated as not 10.
      Collection beans = ServiceManager.instance().readBean((short) 74, new IdFilter(cameraBean.getParentId()));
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

    setVisible(cameraBean.getCameraType() == 1 && !spectiva);
  }
}
