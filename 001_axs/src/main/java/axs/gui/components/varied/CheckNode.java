package axs.gui.components.varied;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.event.EventListenerList;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of a {@link CheckTree}: a name, the label shown and a check box.
 * A node is partial when only some of its descendants are selected.
 */
public class CheckNode extends DefaultMutableTreeNode implements ItemSelectable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final String label;

	private final int id;

	private boolean selected = false;

	private boolean partial = false;

	private boolean forceDisabled = false;

	private final EventListenerList listeners = new EventListenerList();

	/**
	 * @param name name of the node, as used by the program
	 * @param label text shown
	 * @param id identifier of the object of the node, -1 if none
	 */
	public CheckNode(String name, String label, int id) {
		super(label);
		this.name = name;
		this.label = label;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		if (this.selected == selected) {
			return;
		}
		this.selected = selected;
		if (!selected) {
			partial = false;
		}
		fireItemStateChanged(selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
	}

	/**
	 * Selects or deselects the node and all its descendants.
	 */
	public void setDescendingSelected(boolean selected) {
		for (Enumeration e = breadthFirstEnumeration(); e.hasMoreElements();) {
			CheckNode node = (CheckNode) e.nextElement();
			node.setSelected(selected);
			node.setPartial(false);
		}
	}

	public boolean isPartial() {
		return partial;
	}

	public void setPartial(boolean partial) {
		this.partial = partial;
	}

	/**
	 * @return <tt>true</tt> if the node cannot be checked
	 */
	public boolean isForceDisabled() {
		return forceDisabled;
	}

	public void setForceDisabled(boolean forceDisabled) {
		this.forceDisabled = forceDisabled;
	}

	public void addItemListener(ItemListener l) {
		listeners.add(ItemListener.class, l);
	}

	public void removeItemListener(ItemListener l) {
		listeners.remove(ItemListener.class, l);
	}

	public Object[] getSelectedObjects() {
		return selected ? new Object[]{ this } : null;
	}

	private void fireItemStateChanged(int state) {
		ItemListener[] ls = listeners.getListeners(ItemListener.class);
		if (ls.length == 0) {
			return;
		}
		ItemEvent event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, state);
		for (int i = 0; i < ls.length; i++) {
			ls[i].itemStateChanged(event);
		}
	}

	public String toString() {
		return label;
	}
}
