/*
 * Shared DescriptorLabelFactory that labels a descriptor by its name, using the same checks as
 * DescriptorComboRenderer.getName; the Keywatcher factories in this package fall back to it.
 */
package axs.gui.util.renderer.factories;

import axs.gui.interfaces.DescriptorLabelFactory;
import axs.wsm.descriptor.AbstractBaseDescriptor;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

public class DefaultDescriptorLabelFactory implements DescriptorLabelFactory {

	private static final DefaultDescriptorLabelFactory INSTANCE = new DefaultDescriptorLabelFactory();

	/**
	 * Protected rather than private, so subclasses are possible; callers otherwise go through
	 * instance().
	 */
	protected DefaultDescriptorLabelFactory() {
	}

	public static DefaultDescriptorLabelFactory instance() {
		return INSTANCE;
	}

	public String getLabel(BaseDescriptor descriptor) {
		if (descriptor == null) {
			return "";
		}
		// toString is the fallback for descriptors that are neither AbstractBaseDescriptor nor
		// Descriptor, and a null name from either getter becomes empty.
		String name = descriptor.toString();
		if (descriptor instanceof AbstractBaseDescriptor) {
			name = ((AbstractBaseDescriptor) descriptor).getName();
		} else if (descriptor instanceof Descriptor) {
			name = ((Descriptor) descriptor).getName();
		}
		return name != null ? name : "";
	}
}
