/*
 * Maps a descriptor to the name shown for it through GuiUtils.getName, so a null descriptor yields
 * an empty label.
 */
package axs.gui.components.util;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Function;

/**
 * Gives the name shown for a descriptor.
 */
public class DescriptorLabelProvider implements Function<BaseDescriptor, String> {

	public String apply(BaseDescriptor descriptor) {
		return descriptor == null ? "" : GuiUtils.getName(descriptor);
	}
}
