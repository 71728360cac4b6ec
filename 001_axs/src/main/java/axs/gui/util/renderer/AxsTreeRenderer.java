/*
 * Tree cell renderer that lets the default Swing tree rendering run first. When a node's user
 * object is a BaseDescriptor, it then replaces the text with the descriptor name, the tooltip with
 * name plus description, and the icon with one from TreeIconResolver.
 */
package axs.gui.util.renderer;

import axs.gui.image.TreeIconResolver;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class AxsTreeRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		// Unwraps DefaultMutableTreeNode so that descriptors stored as user objects are
		// recognized; any other value is inspected as it is.
		Object userObject = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : value;
		if (userObject instanceof BaseDescriptor) {
			BaseDescriptor descriptor = (BaseDescriptor) userObject;
			setText(DescriptorComboRenderer.getName(descriptor));
			setToolTipText(DescriptorComboRenderer.getNameWithDescription(descriptor));
			setIcon(TreeIconResolver.getIcon(descriptor));
		}
		return this;
	}
}
