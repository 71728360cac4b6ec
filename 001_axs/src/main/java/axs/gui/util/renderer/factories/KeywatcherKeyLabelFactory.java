/*
 * Labels a KeywatcherKeyDescriptor by its key number and name, and delegates any other descriptor,
 * null included, to DefaultDescriptorLabelFactory.
 */
package axs.gui.util.renderer.factories;

import axs.gui.interfaces.DescriptorLabelFactory;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.KeywatcherKeyDescriptor;

public class KeywatcherKeyLabelFactory implements DescriptorLabelFactory {

	public String getLabel(BaseDescriptor descriptor) {
		if (!(descriptor instanceof KeywatcherKeyDescriptor)) {
			return DefaultDescriptorLabelFactory.instance().getLabel(descriptor);
		}
		KeywatcherKeyDescriptor key = (KeywatcherKeyDescriptor) descriptor;
		String name = key.getName();
		// Key 12 named "Door" gives "12 - Door"; a null or empty name gives just "12".
		return name != null && name.length() > 0 ? key.getKeyNumber() + " - " + name : String.valueOf(key.getKeyNumber());
	}
}
