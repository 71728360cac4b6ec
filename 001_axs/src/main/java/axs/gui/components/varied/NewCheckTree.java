/*
 * Tree whose rows are drawn as check boxes. A mouse press on a row flips the clicked node's check
 * state and pushes the same value to every descendant. A single shared renderer is configured for
 * each row as it is painted.
 */
package axs.gui.components.varied;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree of {@link NewCheckNode}s: a click on a node checks or unchecks it with all its descendants.
 */
public class NewCheckTree extends JTree {

	private static final long serialVersionUID = 1L;

	private boolean checkable = true;

	public NewCheckTree(NewCheckNode root) {
		super(new DefaultTreeModel(root));
		setCellRenderer(new CheckRenderer());
		setShowsRootHandles(true);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				toggle(e);
			}
		});
	}

	/**
	 * This stores the flag only and does not call the JTree version, so the tree's own cell
	 * editing keeps its default.
	 */
	public void setEditable(boolean editable) {
		this.checkable = editable;
		repaint();
	}

	public boolean isEditable() {
		return checkable;
	}

	private void toggle(MouseEvent e) {
		if (!checkable || !isEnabled()) {
			return;
		}
		// A press outside any row gives no path and is ignored. A press anywhere on a row toggles
		// it, not only on the box.
		TreePath path = getPathForLocation(e.getX(), e.getY());
		if (path == null) {
			return;
		}
		NewCheckNode node = (NewCheckNode) path.getLastPathComponent();
		// The new value comes from the clicked node alone. For example, clicking an unchecked
		// parent with one checked child checks both.
		boolean selected = !node.isSelected();
		for (Enumeration en = node.breadthFirstEnumeration(); en.hasMoreElements();) {
			NewCheckNode n = (NewCheckNode) en.nextElement();
			// nodeChanged is called for each node so the model notifies the tree to redraw that
			// row.
			n.setSelected(selected);
			((DefaultTreeModel) getModel()).nodeChanged(n);
		}
		repaint();
	}

	private class CheckRenderer extends JCheckBox implements TreeCellRenderer {

		private static final long serialVersionUID = 1L;

		CheckRenderer() {
			setOpaque(false);
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
				boolean expanded, boolean leaf, int row, boolean hasFocus) {
			NewCheckNode node = (NewCheckNode) value;
			setText(node.toString());
			setSelected(node.isSelected());
			// The box is drawn disabled when the tree is disabled or not editable, which matches
			// the cases where toggle ignores clicks.
			setEnabled(tree.isEnabled() && checkable);
			return this;
		}
	}
}
