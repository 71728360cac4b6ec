package axs.gui.bean.editors.varied;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Marks the field profile changed when an item of the tree is checked or unchecked.
 */
class CheckTreeModelListener implements TreeModelListener {
	private final FieldProfileEditor editor;

	CheckTreeModelListener(FieldProfileEditor editor) {
		this.editor = editor;
	}

	public void treeNodesChanged(TreeModelEvent e) {
		editor.setPropertyChanged(true);
	}

	public void treeNodesInserted(TreeModelEvent e) {
	}

	public void treeNodesRemoved(TreeModelEvent e) {
	}

	public void treeStructureChanged(TreeModelEvent e) {
	}
}
