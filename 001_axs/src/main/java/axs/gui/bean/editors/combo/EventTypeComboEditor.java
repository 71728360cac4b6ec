/*
 * Combo editor for event types whose list has a leading "none" entry, and whose print turns a
 * stored integer id into the matching descriptor's name.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;

public class EventTypeComboEditor extends BeanComboEditor {
  @Override
  protected Object[] getDescriptors() throws RemoteException {
    // Prepends a "none" entry to the collection, so an id of 0 can be picked and shown.
    return GuiUtils.toArrayWithNone(getCollection());
  }

  @Override
  protected short getComboBeanType() {
    return 55;
  }

  @Override
  public String print(ExtCoreBean bean, Object value) {
    // A null value goes to the base printer as is. An id of 0 prints the localized "none" label.
    if(value == null) {
      return super.print(bean, value);      
    } else if(value instanceof Integer && ((Integer) value).intValue() == 0) {
      return ResourceManager.getString("none");
    }
    else {
      // Linear search over the combo values. For example, value 7 matching a descriptor with id 7
      // prints that descriptor's name. With no match, the raw integer is printed.
      for (Object obj : getComboValues()) {
        final Descriptor descriptor = (Descriptor) obj;
          if(((Integer) value).intValue() == descriptor.getId()) {
            return super.print(bean, new String(descriptor.getName()));
          }
      }
      return super.print(bean, value);      
    }
  }

  @Override
  protected int getPreferredWidth() {
    return 300;
  }
}
