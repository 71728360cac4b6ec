/*
 * Time model combo that prepends a none entry to the read collection, so no time model can be
 * chosen.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class TimeModelComboEditorWithDefault extends TimeModelComboEditor {

  public TimeModelComboEditorWithDefault() {
  }

  @Override
  protected Object[] getDescriptors() throws RemoteException {
    return GuiUtils.toArrayWithNone(getCollection());
  }
}
