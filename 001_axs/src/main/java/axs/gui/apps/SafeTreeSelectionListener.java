/*
 * On a selection change, asks the application to close its viewer and acts on the returned status.
 * With status 3 the old selection is put back. With status 1, an old node with id 0 that is not a
 * folder is removed before the new viewer opens. The reverting flag makes the selection event
 * caused by its own setSelectionPath a no-op.
 */
package axs.gui.apps;

import axs.gui.apps.tree.AxsTree;
import axs.gui.apps.tree.AxsTreeNode;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

// Opens the viewer of the selected node; keeps the old selection when the opened viewer cannot be closed.
final class SafeTreeSelectionListener implements TreeSelectionListener, TreeWillExpandListener {

	private final TreeApplication application;
	private boolean reverting;

	SafeTreeSelectionListener(TreeApplication application) {
		this.application = application;
	}

	public void valueChanged(TreeSelectionEvent e) {
		// Skips the event fired by the setSelectionPath call below, which would otherwise close
		// the viewer again inside this call.
		if (reverting) return;
		AxsTree tree = TreeApplication.access$100(application);
		TreePath oldPath = e.getOldLeadSelectionPath();
		TreePath newPath = e.getNewLeadSelectionPath();
		// Reselecting the same lead path leaves the open viewer alone.
		if (oldPath != null && oldPath.equals(newPath)) return;
		byte status = application.closeViewer();
		// The finally block clears the flag even if setSelectionPath throws, so later events are
		// not ignored.
		if (status == 3) {
			reverting = true;
			try {
				tree.setSelectionPath(oldPath);
			} finally {
				reverting = false;
			}
			return;
		}
		// The node is taken from the old path, so it leaves the tree only after its viewer has
		// been closed.
		if (status == 1 && oldPath != null) {
			AxsTreeNode fresh = (AxsTreeNode)oldPath.getLastPathComponent();
			if (fresh.getId() == 0 && !fresh.isFolder()) tree.removeNode(fresh);
		}
		// A cleared selection opens the viewer with null.
		application.openViewer(newPath == null ? null : newPath.getLastPathComponent());
	}

	public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
	}

	public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
	}
}
