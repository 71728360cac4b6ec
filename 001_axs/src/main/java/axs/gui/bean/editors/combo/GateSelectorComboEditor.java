/*
 * Offers descriptors of bean type 157 with a leading none entry, narrowed to the edited bean's
 * site and area when a bean is set. With no bean, the inherited collection is used unfiltered.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.ControllableDescriptor;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.rmi.RemoteException;
import java.util.Collection;

public class GateSelectorComboEditor extends BeanComboEditor {

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithNone(getCollection());
    }

    @Override
    protected Collection getCollection() throws RemoteException {
        Collection superCollection = super.getCollection();
        if (getBean() != null) {
            // Copied into a list because Iterables.filter returns only a lazy Iterable, not a
            // Collection.
            superCollection = Lists.newArrayList(Iterables.filter(superCollection, new SiteAreaPredicate(getBean())));
        }
        return superCollection;
    }

    @Override
    protected short getComboBeanType() {
        return 157;
    }

    private static final class SiteAreaPredicate implements Predicate<ControllableDescriptor> {

        private final int siteId;

        private final int areaId;

        SiteAreaPredicate(ExtCoreBean bean) {
            siteId = bean.getSite();
            areaId = bean.getArea();
        }

        @Override
        public boolean apply(ControllableDescriptor input) {
            // Site must match exactly, and area 0 on either side acts as a wildcard. For example,
            // bean area 0 accepts any area on its site, while bean area 2 accepts descriptor areas
            // 2 and 0.
            return siteId == input.getSite() && (areaId == 0 || input.getArea() == 0 || areaId == input.getArea());
        }

    }

}
