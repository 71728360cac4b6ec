/*
 * Fetches the root for the application name from TreeBuilder, stores it in the application, and
 * then blocks until showTree has run on the event dispatch thread. showTree sets that root on the
 * tree. It then expands the nodes matching the saved open paths, or each child of the root when no
 * paths are saved. Saved paths are matched by the user objects of their nodes rather than by node
 * identity, so a path taken from an earlier tree still finds its counterpart in the new one.
 */
package axs.gui.apps;

import axs.gui.apps.tree.AxsTree;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.apps.tree.TreeBuilder;
import axs.gui.util.GuiLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

// Loads the tree of the application and shows it, reopening the paths that were open.
final class TreeApplicationClosure implements Runnable {

	private final TreeApplication application;

	TreeApplicationClosure(TreeApplication application) {
		this.application = application;
	}

	public void run() {
		GuiLogger.info(TreeApplication.class, TreeApplication.access$400(application) + "loading tree");
		AxsTreeNode root = TreeBuilder.getTree(application.getName());
		// A null from TreeBuilder is replaced by a new empty AxsTreeNode, so showTree always has a
		// root to set.
		TreeApplication.access$502(application, root != null ? root : new AxsTreeNode());
		try {
			// invokeAndWait makes run return only after showTree has finished; an interruption or
			// an exception thrown by showTree is only logged.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					showTree();
				}
			});
		} catch (InterruptedException e) {
			GuiLogger.printEx(e);
		} catch (InvocationTargetException e) {
			GuiLogger.printEx(e);
		}
	}

	private void showTree() {
		AxsTree tree = TreeApplication.access$100(application);
		// Without a tree, nothing is shown; the root stays stored in the application.
		if (tree == null) return;
		AxsTreeNode root = TreeApplication.access$500(application);
		tree.setRoot(root);
		List openPaths = TreeApplication.access$600(application);
		if (openPaths != null) {
			for (Iterator it = openPaths.iterator(); it.hasNext();) {
				AxsTreeNode node = findNode(root, (TreePath)it.next());
				if (node != null) tree.expandPath(new TreePath(node.getPath()));
			}
		} else {
			// Without saved paths, only the first level below the root is expanded.
			for (Enumeration e = root.children(); e.hasMoreElements();) {
				tree.expandPath(new TreePath(((AxsTreeNode)e.nextElement()).getPath()));
			}
		}
		GuiLogger.info(TreeApplication.class, TreeApplication.access$400(application) + "tree loaded");
	}

	private static AxsTreeNode findNode(AxsTreeNode root, TreePath path) {
		AxsTreeNode node = root;
		// Starts at index 1 because index 0 is the old root, which the new root replaces. For a
		// path root/A/B it looks for A among the root's children, then for B among A's children.
		// The loop stops at the first step without a match and returns null.
		for (int i = 1; i < path.getPathCount() && node != null; i++) {
			Object userObject = ((DefaultMutableTreeNode)path.getPathComponent(i)).getUserObject();
			AxsTreeNode found = null;
			for (Enumeration e = node.children(); e.hasMoreElements() && found == null;) {
				AxsTreeNode child = (AxsTreeNode)e.nextElement();
				// Only the first child with an equal user object is taken, and a null user object
				// never matches.
				if (userObject != null && userObject.equals(child.getUserObject())) found = child;
			}
			node = found;
		}
		return node;
	}
}
