/*
 * Checks the popup trigger on both press and release, because Swing platforms differ in which of
 * the two carries it. The node under the pointer is selected first, and its popup menu is shown
 * only if that selection held.
 */
package axs.gui.apps;

import axs.gui.apps.tree.AxsTree;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.components.menus.AxsPopupMenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

// Shows the popup menu of the node under the mouse.
final class TreeMouseListener extends MouseAdapter {

	private final TreeApplication application;

	TreeMouseListener(TreeApplication application, Object unused) {
		this.application = application;
	}

	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) showPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		AxsTree tree = TreeApplication.access$100(application);
		TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		if (path == null) return;
		if (!path.equals(tree.getSelectionPath())) {
			tree.setSelectionPath(path);
			// If setting the selection did not take effect, no menu is shown.
			if (!path.equals(tree.getSelectionPath())) return;
		}
		new AxsPopupMenu(application, (AxsTreeNode)path.getLastPathComponent()).show(tree, e.getX(), e.getY());
	}
}
