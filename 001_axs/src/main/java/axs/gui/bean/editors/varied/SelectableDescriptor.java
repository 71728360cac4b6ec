/*
 * Wraps a descriptor with a fixed selected flag and passes its type, name and text straight
 * through to that descriptor.
 */
package axs.gui.bean.editors.varied;

import axs.wsm.descriptor.BaseDescriptor;

/**
 * An object offered by the summarized objects editor and whether it is selected.
 */
final class SelectableDescriptor {
	private final BaseDescriptor descriptor;
	private final boolean selected;

	SelectableDescriptor(BaseDescriptor descriptor, boolean selected) {
		this.descriptor = descriptor;
		this.selected = selected;
	}

	public BaseDescriptor getDescriptor() {
		return descriptor;
	}

	public boolean isSelected() {
		return selected;
	}

	public short getType() {
		return descriptor.getType();
	}

	public String getName() {
		return descriptor.getName();
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hash use only the descriptor, so two wrappers of one descriptor are equal
		// whatever their selected flags, and a lookup finds either.
		return obj instanceof SelectableDescriptor && descriptor.equals(((SelectableDescriptor) obj).descriptor);
	}

	@Override
	public int hashCode() {
		return descriptor.hashCode();
	}

	@Override
	public String toString() {
		return descriptor.toString();
	}
}
