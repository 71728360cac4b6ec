/*
 * Base for combos of layout descriptors of bean type 81, restricted to the single purpose a
 * subclass returns from getPurpose and shown with a leading none entry.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.LayoutDescriptor;
import axs.xatlas.types.LayoutPurposeType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class FilteredLayoutComboEditor extends BeanComboEditor {

  @Override
  protected Object[] getDescriptors() throws RemoteException {
    return GuiUtils.toArrayWithNone(getCollection());
  }

  @Override
  protected Collection getCollection() throws RemoteException {
    Collection super_collection = super.getCollection();
    // Sized to the unfiltered count, which is the most it can hold.
    Collection filtered = new ArrayList(super_collection.size());
    // The purpose is read once per lookup, and descriptors are kept only when their purpose is
    // that same object, since the test uses ==.
    LayoutPurposeType.LayoutPurpose purpose = getPurpose();
    Iterator iterator = super_collection.iterator();
    while (iterator.hasNext()) {
      LayoutDescriptor descriptor = (LayoutDescriptor) iterator.next();
      if (descriptor.getPurpose() == purpose) {
        filtered.add(descriptor);
      }
    }
    return filtered;
  }

  protected abstract LayoutPurposeType.LayoutPurpose getPurpose();

  @Override
  protected short getComboBeanType() {
    return 81;
  }

  @Override
  protected int getPreferredWidth() {
    return 300;
  }

}
