/*
 * Label factory with two shared instances. The user-name instance always uses the default
 * descriptor label, while the device-name instance prefers the descriptor's description and falls
 * back to the default label.
 */
package axs.gui.util.renderer.factories;

import axs.gui.interfaces.DescriptorLabelFactory;
import axs.wsm.descriptor.AbstractBaseDescriptor;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

public class KeywatcherUserLabelFactory implements DescriptorLabelFactory {

	private static final KeywatcherUserLabelFactory USER_NAME_INSTANCE = new KeywatcherUserLabelFactory(false);
	private static final KeywatcherUserLabelFactory DEVICE_NAME_INSTANCE = new KeywatcherUserLabelFactory(true);

	private final boolean deviceName;

	/**
	 * Private, so the two instances held in the static fields are the only ones.
	 */
	private KeywatcherUserLabelFactory(boolean deviceName) {
		this.deviceName = deviceName;
	}

	public static KeywatcherUserLabelFactory userNameInstance() {
		return USER_NAME_INSTANCE;
	}

	public static KeywatcherUserLabelFactory deviceNameInstance() {
		return DEVICE_NAME_INSTANCE;
	}

	public String getLabel(BaseDescriptor descriptor) {
		if (deviceName) {
			String description = null;
			if (descriptor instanceof AbstractBaseDescriptor) {
				description = ((AbstractBaseDescriptor) descriptor).getDescription();
			} else if (descriptor instanceof Descriptor) {
				description = ((Descriptor) descriptor).getDescription();
			}
			// Unlike DescriptorComboRenderer, this test does not trim, so a whitespace-only
			// description is still returned as the label; a null or empty description falls
			// through.
			if (description != null && description.length() > 0) {
				return description;
			}
		}
		return DefaultDescriptorLabelFactory.instance().getLabel(descriptor);
	}
}
