/*
 * Guava predicate keeping descriptors not marked disused; each input must be a
 * ControllableDescriptor, or the cast fails.
 */
package axs.gui.util;

import axs.wsm.descriptor.ControllableDescriptor;

import com.google.common.base.Predicate;

final class NotDisusedPredicate implements Predicate {
	@Override public boolean apply(final Object input) {
		return !((ControllableDescriptor)input).isDisused();
	}
}
