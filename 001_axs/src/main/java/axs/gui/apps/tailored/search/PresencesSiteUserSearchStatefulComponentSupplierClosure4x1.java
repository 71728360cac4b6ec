/*
 * Keeps only descriptors whose site id equals the siteId fixed at construction; the ids are
 * compared with == on int values, so a Descriptor from any other site yields false.
 */
package axs.gui.apps.tailored.search;

import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicate;

/**
 * Predicate used to filter the descriptors for a given site identifier.
 */
class PresencesSiteUserSearchStatefulComponentSupplierClosure4x1 implements Predicate<Descriptor> {
    final int siteId;
    final PresencesSiteUserSearchStatefulComponentSupplierClosure4 listener;
    PresencesSiteUserSearchStatefulComponentSupplierClosure4x1(PresencesSiteUserSearchStatefulComponentSupplierClosure4 l, int i) {
        this.listener = l;
        this.siteId = i;
    }
    @Override
    public boolean apply(Descriptor f) {
        return f.getSite() == siteId;
    }
}
