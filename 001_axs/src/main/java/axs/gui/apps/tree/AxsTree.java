/*
 * Swing tree over AxsTreeNode objects under a hidden root. Most changes go through the
 * DefaultTreeModel so the view receives its events. Plant objects are matched by type and id, and
 * folder nodes are left out of those matches; folders are found by the types they list.
 */
package axs.gui.apps.tree;

import axs.wsm.descriptor.ChildDescriptor;
import axs.wsm.descriptor.Folder;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * Tree of the plant: every node is an AxsTreeNode.
 */
public class AxsTree extends JTree {

    public AxsTree() {
        super(new DefaultTreeModel(new AxsTreeNode()));
        setRootVisible(false);
        setShowsRootHandles(true);
    }

    public AxsTreeNode getRoot() {
        return (AxsTreeNode)getModel().getRoot();
    }

    public void setRoot(AxsTreeNode root) {
        ((DefaultTreeModel)getModel()).setRoot(root);
    }

    /**
     * Puts in an empty node instead of null, so the finders below still have a root to walk.
     */
    public void clear() {
        setRoot(new AxsTreeNode());
    }

    public AxsTreeNode getNode(short type, int id) {
        AxsTreeNode root = getRoot();
        if (root == null) return null;
        // Postorder walk: the first non-folder node with both the type and the id is returned, and
        // any duplicate found later is ignored.
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
            AxsTreeNode node = (AxsTreeNode)e.nextElement();
            if (!node.isFolder() && node.getType() == type && node.getId() == id) return node;
        }
        return null;
    }

    public AxsTreeNode[] getFolders(short type) {
        List folders = new ArrayList();
        AxsTreeNode root = getRoot();
        if (root != null) for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();) {
            AxsTreeNode node = (AxsTreeNode)e.nextElement();
            if (node.isFolder() && contains(((Folder)node.getDescriptor()).getTypes(), type)) folders.add(node);
        }
        return (AxsTreeNode[])folders.toArray(new AxsTreeNode[folders.size()]);
    }

    public AxsTreeNode getParentForInsertable(ChildDescriptor descriptor) {
        AxsTreeNode root = getRoot();
        if (root == null) return null;
        for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();) {
            AxsTreeNode node = (AxsTreeNode)e.nextElement();
            // The parent must be a non-folder node with the descriptor's parent id whose
            // insertable types include the descriptor's type. For example, a node of type 13 with
            // no explicit array accepts a child of type 23 or 218.
            if (!node.isFolder() && node.getId() == descriptor.getParentId() &&
                contains(node.getInsertableBeanType(), descriptor.getType())) return node;
        }
        return null;
    }

    public void addNode(AxsTreeNode node, AxsTreeNode parent) {
        if (node == null || parent == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            AxsTreeNode child = (AxsTreeNode)parent.getChildAt(i);
            // A non-folder child with the same type and id already under this parent makes the
            // call a no-op. Folders are always inserted.
            if (!node.isFolder() && !child.isFolder() && child.getType() == node.getType() && child.getId() == node.getId()) return;
        }
        ((DefaultTreeModel)getModel()).insertNodeInto(node, parent, parent.getChildCount());
    }

    public void removeNode(AxsTreeNode node) {
        if (node == null || node.getParent() == null) return;
        ((DefaultTreeModel)getModel()).removeNodeFromParent(node);
    }

    public void removeNode(short type, int id) {
        AxsTreeNode node;
        while ((node = getNode(type, id)) != null && node.getParent() != null) removeNode(node);
    }

    public void nodeChanged(AxsTreeNode node) {
        if (node != null) ((DefaultTreeModel)getModel()).nodeChanged(node);
    }

    private static boolean contains(short[] types, short type) {
        if (types == null) return false;
        for (int i = 0; i < types.length; i++) if (types[i] == type) return true;
        return false;
    }
}
