/*
 * Orders BaseDescriptors by the label a DescriptorLabelFactory gives each one. One collator at
 * secondary strength is built up front and reused, so case is ignored. A null label compares as an
 * empty string.
 */
package axs.gui.util.comparator;

import axs.gui.interfaces.DescriptorLabelFactory;
import axs.wsm.descriptor.BaseDescriptor;

import java.text.Collator;
import java.util.Comparator;

public class DescriptorLabelComparator implements Comparator<BaseDescriptor> {

	private final DescriptorLabelFactory labelFactory;
	private final Collator collator;

	public DescriptorLabelComparator(DescriptorLabelFactory labelFactory) {
		this.labelFactory = labelFactory;
		this.collator = Collator.getInstance();
		this.collator.setStrength(Collator.SECONDARY);
	}

	public int compare(BaseDescriptor d1, BaseDescriptor d2) {
		String l1 = labelFactory.getLabel(d1);
		String l2 = labelFactory.getLabel(d2);
		return collator.compare(l1 != null ? l1 : "", l2 != null ? l2 : "");
	}
}
