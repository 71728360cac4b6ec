/*
 * Tree node that holds a descriptor and a plain selected flag. Unlike CheckNode, it fires no
 * events when selection changes.
 */
package axs.gui.components.varied;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of a {@link NewCheckTree}: a descriptor and a check box.
 */
public class NewCheckNode extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	private final Object descriptor;

	private boolean selected = false;

	public NewCheckNode(Object descriptor) {
		// The descriptor is also the node's user object, so the label shown is the descriptor's
		// toString.
		super(descriptor);
		this.descriptor = descriptor;
	}

	public Object getDescriptor() {
		return descriptor;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
