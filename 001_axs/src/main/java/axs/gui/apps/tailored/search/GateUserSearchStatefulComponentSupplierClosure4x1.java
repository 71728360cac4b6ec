/*
 * Predicate that accepts a descriptor exactly when its getSite value equals the siteId fixed at
 * construction, so one instance matches a single site.
 */
package axs.gui.apps.tailored.search;

import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicate;

class GateUserSearchStatefulComponentSupplierClosure4x1 implements Predicate<Descriptor>
{
	final int siteId;

	final GateUserSearchStatefulComponentSupplierClosure4 outer;

	GateUserSearchStatefulComponentSupplierClosure4x1(GateUserSearchStatefulComponentSupplierClosure4 outer, int siteId)
	{
		this.outer = outer;
		this.siteId = siteId;
	}

	public boolean apply(Descriptor descriptor)
	{
		return descriptor.getSite() == this.siteId;
	}
}
