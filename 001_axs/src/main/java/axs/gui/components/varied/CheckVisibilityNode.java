/*
 * Check tree node built from a descriptor. Its name and label are both the descriptor's name, and
 * it also keeps the descriptor's type.
 */
package axs.gui.components.varied;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.Descriptor;

/**
 * {@link CheckNode} of an object whose visibility is chosen.
 */
public class CheckVisibilityNode extends CheckNode {

	private static final long serialVersionUID = 1L;

	private final short type;

	public CheckVisibilityNode(Descriptor descriptor) {
		// The descriptor must be non-null, since its name, id and type are all read here.
		super(GuiUtils.getName(descriptor), GuiUtils.getName(descriptor), descriptor.getId());
		this.type = descriptor.getType();
	}

	public short getType() {
		return type;
	}
}
