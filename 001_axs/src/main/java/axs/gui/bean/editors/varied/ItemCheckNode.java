/*
 * Tree check node over an item descriptor. Its label is the name GuiUtils gives, or an empty
 * string when the node has no descriptor or the descriptor's id is 0.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.varied.NewCheckNode;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.ItemDescriptor;

/**
 * An item of the field profile tree, shown by its name.
 */
class ItemCheckNode extends NewCheckNode {
	private static final long serialVersionUID = 1L;

	private final FieldProfileEditor editor;

	ItemCheckNode(FieldProfileEditor editor, ItemDescriptor item) {
		super(item);
		this.editor = editor;
	}

	@Override
	public String toString() {
		ItemDescriptor item = (ItemDescriptor) getDescriptor();
		return item == null || item.getId() == 0 ? "" : GuiUtils.getName(item);
	}
}
