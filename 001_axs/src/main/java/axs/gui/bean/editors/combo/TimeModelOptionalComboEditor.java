/*
 * Time model combo whose list gains a leading none entry through toArrayWithNone.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class TimeModelOptionalComboEditor extends TimeModelComboEditor {

  public TimeModelOptionalComboEditor() {
  }

  @Override
  protected Object[] getDescriptors() throws RemoteException {
    return GuiUtils.toArrayWithNone(getCollection());
  }
}
