package axs.gui.components.combo.init;

import axs.gui.interfaces.DescriptorLabelFactory;

import java.util.Comparator;

/**
 * Settings of a descriptor combo: the labels and the order of the descriptors.
 */
public class DescriptorComboInitializer {

	private final DescriptorLabelFactory labelFactory;

	private final Comparator comparator;

	public DescriptorComboInitializer(DescriptorLabelFactory labelFactory, Comparator comparator) {
		this.labelFactory = labelFactory;
		this.comparator = comparator;
	}

	public DescriptorLabelFactory getLabelFactory() {
		return labelFactory;
	}

	public Comparator getComparator() {
		return comparator;
	}
}
