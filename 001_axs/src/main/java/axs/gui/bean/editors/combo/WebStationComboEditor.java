/*
 * Combo editor for station descriptors of bean type 19 that shows only web-assigned stations, plus
 * a use-default-web-station entry added by GuiUtils.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.StationDescriptor;
import axs.xatlas.types.StationConstants;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.rmi.RemoteException;
import java.util.Collection;

public class WebStationComboEditor extends BeanComboEditor {

    /**
     * Matches only descriptors whose typology is WEB_ASSIGNED; the list elements are assumed to be
     * StationDescriptor.
     */
    private final Predicate<StationDescriptor> webFilter = new Predicate<StationDescriptor>() {
        @Override
        public boolean apply(StationDescriptor descriptor) {
            return descriptor.getTypology() == StationConstants.Typology.WEB_ASSIGNED;
        }
    };

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithUseDefaultWebStation(getCollection());
    }

    @Override
    protected Collection getCollection() throws RemoteException {
        // Copies the filtered view into a new list, so the result no longer depends on the
        // parent's collection afterwards.
        return Lists.newArrayList(Iterables.filter(super.getCollection(), webFilter));
    }

    @Override
    protected short getComboBeanType() {
        return 19;
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }
}
