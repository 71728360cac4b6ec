package axs.gui.interfaces;

import axs.wsm.descriptor.BaseDescriptor;

/**
 * Builds the label shown for a descriptor.
 */
public interface DescriptorLabelFactory {

	/**
	 * Returns the text shown for the given descriptor.
	 */
	String getLabel(BaseDescriptor descriptor);
}
