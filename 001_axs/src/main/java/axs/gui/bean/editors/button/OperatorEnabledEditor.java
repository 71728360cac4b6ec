package axs.gui.bean.editors.button;

import axs.wsm.beans.OperatorBean;

/**
 * Manage operator.enabled flag.<br>
 * This disallow the administrator to disable itself
 */
public class OperatorEnabledEditor extends CheckBoxEditor {

  @Override
  public void setReadOnly(boolean value) {
    if (((OperatorBean)getBean()).isAdministrator()) {
      value = true;
    }
    super.setReadOnly(value);
  }
}
