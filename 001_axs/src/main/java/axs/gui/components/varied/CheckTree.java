package axs.gui.components.varied;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree of {@link CheckNode}s: a click on a node checks or unchecks it with
 * all its descendants, and updates the partial state of its ancestors.
 * When dependencies are selected, checking a node also checks its ancestors.
 */
public class CheckTree extends JTree {

	private static final long serialVersionUID = 1L;

	/** checking a node checks its ancestors too */
	public boolean selectDependencies = false;

	/**
	 * When false, clicks do nothing and the check boxes are drawn disabled.
	 */
	private boolean checkable = true;

	public CheckTree(CheckNode root) {
		super(new DefaultTreeModel(root));
		setCellRenderer(new CheckRenderer());
		setRootVisible(false);
		setShowsRootHandles(true);
		// Toggling runs on mouse press, not on click.
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				toggle(e);
			}
		});
	}

	/**
	 * Allows or denies checking the nodes.
	 */
	public void setEditable(boolean editable) {
		this.checkable = editable;
		repaint();
	}

	public boolean isEditable() {
		return checkable;
	}

	/**
	 * Node labels are never edited in place.
	 */
	public boolean isPathEditable(TreePath path) {
		return false;
	}

	/**
	 * Unchecks all the nodes.
	 */
	public void deselectAll() {
		CheckNode root = (CheckNode) getModel().getRoot();
		// Depth-first covers the root and every descendant, clearing partial flags too.
		for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			CheckNode node = (CheckNode) e.nextElement();
			node.setSelected(false);
			node.setPartial(false);
		}
		repaint();
	}

	private void toggle(MouseEvent e) {
		if (!checkable || !isEnabled()) {
			return;
		}
		TreePath path = getPathForLocation(e.getX(), e.getY());
		// Presses outside any row are ignored.
		if (path == null) {
			return;
		}
		CheckNode node = (CheckNode) path.getLastPathComponent();
		// Force-disabled nodes ignore presses.
		if (node.isForceDisabled()) {
			return;
		}
		// A partial node becomes fully checked; only a fully checked node is unchecked.
		boolean selected = !node.isSelected() || node.isPartial();
		node.setDescendingSelected(selected);
		updateAncestors(node, selected);
		((DefaultTreeModel) getModel()).nodeChanged(node);
		repaint();
	}

	private void updateAncestors(CheckNode node, boolean selected) {
		CheckNode parent = (CheckNode) node.getParent();
		// The loop stops below the root, which is hidden and keeps its own state.
		while (parent != null && parent.getParent() != null) {
			boolean all = true;
			boolean any = false;
			for (int i = 0; i < parent.getChildCount(); i++) {
				CheckNode child = (CheckNode) parent.getChildAt(i);
				// all needs every child fully checked; any is true when a child is checked at all,
				// even partly.
				all &= child.isSelected() && !child.isPartial();
				any |= child.isSelected();
			}
			// With dependencies, checking forces every ancestor checked whatever its siblings;
			// unchecking always recomputes from the children.
			if (selected && selectDependencies) {
				parent.setSelected(true);
			} else {
				parent.setSelected(any);
			}
			// Partial means some children checked but not all of them fully checked.
			parent.setPartial(any && !all);
			parent = (CheckNode) parent.getParent();
		}
	}

	private class CheckRenderer extends JCheckBox implements TreeCellRenderer {

		private static final long serialVersionUID = 1L;

		CheckRenderer() {
			setOpaque(false);
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
				boolean expanded, boolean leaf, int row, boolean hasFocus) {
			CheckNode node = (CheckNode) value;
			setText(node.toString());
			setSelected(node.isSelected());
			setEnabled(tree.isEnabled() && checkable && !node.isForceDisabled());
			// Partial nodes keep their check box state but have greyed text.
			setForeground(node.isPartial() ? UIManager.getColor("Label.disabledForeground") : UIManager.getColor("Label.foreground"));
			return this;
		}
	}
}
