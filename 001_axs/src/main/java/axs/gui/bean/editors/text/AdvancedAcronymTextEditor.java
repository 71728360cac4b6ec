/*
 * For Galaxy objects, notifier objects and bean types 164 and 155, the acronym must be all digits,
 * with at most three digits, or four when built with four set. Shorter input is padded with '0' to
 * three characters. For types 164 and 155 on an RS485 connection the digit rules are skipped. Any
 * other bean gets only the plain acronym checks. setValue pads loaded values the same way.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;
import axs.util.TextUtils;
import axs.wsm.beans.ExtFieldDeviceBean;

public class AdvancedAcronymTextEditor extends AcronymTextEditor {
  private static final int FOUR_CYPHERS = 4;
  private static final int THREE_CYPHERS = 3;
  /**
   * Whether a four-digit acronym is accepted. It only raises the upper bound; shorter input is
   * still padded to three characters.
   */
  private final boolean four;

  public AdvancedAcronymTextEditor() {
    this(false);
  }

  public AdvancedAcronymTextEditor(boolean four) {
    this.four = four;
  }

  // METHODS
  @Override
  public boolean checkValidity() throws FormException {
    if(!super.checkValidity()) {
      return false;
    }
    if(GalaxyChecker.isGalaxyObject(getBean())
        || NotifierChecker.isNotifierObject(getBean())
        || getBean().getType() == 164
        || getBean().getType() == 155) {
      String text = textField.getText().trim();
      // Reading the connection goes through link settings that may not be set yet. Any exception
      // lands in the catch block, including the FormException thrown below. The catch block reruns
      // the same digit checks and lets their FormException propagate.
      try {
        if(((ExtFieldDeviceBean) getBean()).getLinkSettings().getConnection().isRS485()) {
          if(getBean().getType() == 164 || getBean().getType() == 155) {
            return true;
          }
        }
        if(TextUtils.isDec(text)) {
          // Shorter decimal input is replaced in the field by its '0'-padded three-character form
          // through the parent's setValue. Validation then falls through to return true.
          if(text.length() < THREE_CYPHERS) {
            super.setValue(TextUtils.addChars(text, THREE_CYPHERS, true, '0'));
          }
          else if(text.length() == THREE_CYPHERS) {
            return true;
          }
          else {
            // Example: with four false, "1234" fails with range 001-999. With four true, "1234"
            // passes and "12345" fails with range 001-9999.
            if(four) {
              if(text.length() == FOUR_CYPHERS) {
                return true;
              }
              else {
                String plantName = ResourceManager.getString("IO.acronym");
                throw new FormException("FormException.invalidRange", new Object[]{plantName, "001", "9999"});
              }
            }
            else {
              String plantName = ResourceManager.getString("IO.acronym");
              throw new FormException("FormException.invalidRange", new Object[]{plantName, "001", "999"});
            }
          }
        }
        else {
          throw new FormException("FormException.onlyCiphers");
        }
      }
      catch (Exception ignore) {
        // Prima di connettersi il device non ha la connessione settata
        if(TextUtils.isDec(text)) {
          if(text.length() < THREE_CYPHERS) {
            super.setValue(TextUtils.addChars(text, THREE_CYPHERS, true, '0'));
          }
          else if(text.length() == THREE_CYPHERS) {
            return true;
          }
          else {
            if(four) {
              if(text.length() == FOUR_CYPHERS) {
                return true;
              }
              else {
                String plantName = ResourceManager.getString("IO.acronym");
                throw new FormException("FormException.invalidRange", new Object[]{plantName, "001", "9999"});
              }
            }
            else {
              String plantName = ResourceManager.getString("IO.acronym");
              throw new FormException("FormException.invalidRange", new Object[]{plantName, "001", "999"});
            }
          }
        }
        else {
          throw new FormException("FormException.onlyCiphers");
        }
      }
      return true;
    }
    return true;
  }

  @Override
  public void setValue(Object value) {
    if(GalaxyChecker.isGalaxyObject(getBean())
        || NotifierChecker.isNotifierObject(getBean())
        || getBean().getType() == 164
        || getBean().getType() == 155) {
      try {
        // Values for types 164 and 155 on RS485 are stored as given. Otherwise the value is cast
        // to String, trimmed (null becomes empty) and padded to three characters with '0'.
        if(((ExtFieldDeviceBean) getBean()).getLinkSettings().getConnection().isRS485()) {
          if(getBean().getType() == 164 || getBean().getType() == 155) {
            super.setValue(value);
            return;
          }
        }
        super.setValue(TextUtils.addChars(value == null ? "" : ((String) value).trim(), THREE_CYPHERS, true, '0'));
      }
      catch (Exception e) {
        // Prima di connettersi il device non ha la connessione settata
        super.setValue(TextUtils.addChars(value == null ? "" : ((String) value).trim(), THREE_CYPHERS, true, '0'));
      }
    }
    else {
      super.setValue(value);
    }
  }
}
