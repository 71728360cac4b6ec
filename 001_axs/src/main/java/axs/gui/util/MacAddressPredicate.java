/*
 * Guava predicate matching stations whose identifier equals the given MAC string, ignoring case;
 * mac must not be null.
 */
package axs.gui.util;

import axs.wsm.descriptor.StationDescriptor;

import com.google.common.base.Predicate;

final class MacAddressPredicate implements Predicate<StationDescriptor> {
	final String mac;
	MacAddressPredicate(final String mac) {
		this.mac = mac;
	}
	@Override public boolean apply(final StationDescriptor input) {
		return mac.equalsIgnoreCase(input.getIdentifier());
	}
}
