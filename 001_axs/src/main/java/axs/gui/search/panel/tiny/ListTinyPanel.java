/*
 * Shows a scrollable list filled from an abstract data source, with All and None buttons beneath
 * it. Subclasses supply the data through getListData and the cell renderer through
 * getListCellRenderer. Both are called during construction, so they run before the subclass
 * constructor body. refresh empties the shared list model and reloads it. Bulk selection calls are
 * passed to the ListMouseSelectionListener attached to the list. After laying out its two rows,
 * the panel resets the shared GridBagConstraints so that subclasses can append rows.
 */
package axs.gui.search.panel.tiny;

import axs.gui.listener.ListMouseSelectionListener;
import axs.gui.managers.ResourceManager;
import axs.gui.util.models.ListListModel;
import axs.gui.util.models.ListlikeListModel;

import com.google.common.collect.Lists;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.MouseListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Generic List TinyPanel.
 *
 */
public abstract class ListTinyPanel extends TinyPanel {
	private static final long serialVersionUID = -8868003285193766136L;
	/**
	 * Used as both the minimum and the preferred size of the scroll pane, so the list viewport
	 * starts at 60 by 90 pixels.
	 */
	private final int MINIMUM_SCROLL_WIDTH = 60;
	private final int MINIMUM_SCROLL_HEIGHT = 90;
	
	protected JList list;
	/**
	 * Backs the JList; clear, addAll and getLoadedItems work on this model directly rather than
	 * through the JList.
	 */
	protected ListlikeListModel<?> listModel;

	private JButton selectAllButton;
	private JButton selectNoneButton;
	
	/**
	 * Held as a MouseListener but created as a ListMouseSelectionListener in the constructor,
	 * which is why the selection methods can cast it.
	 */
	private MouseListener listMouseSelectionListener;

	public ListTinyPanel() {
		// Defaults to an empty ListListModel when no model is supplied.
		this(new ListListModel());
	}
	
	public ListTinyPanel(ListlikeListModel<?> listModel) {
		super();
		
		this.listModel = listModel;

		// The model is stored before the JList is built, so the list and the field share one
		// instance.
		list = new JList((ListlikeListModel) this.listModel);
		list.setFixedCellWidth(160);
		list.setFixedCellHeight(20);
		// getListCellRenderer is called from this constructor, so an implementation runs before
		// the subclass's own fields are initialised.
		list.setCellRenderer(getListCellRenderer());
		
		list.getSelectionModel().addListSelectionListener(new ListTinyPanelClosure(this));

		listMouseSelectionListener = new ListMouseSelectionListener(list);
		list.addMouseListener(listMouseSelectionListener);
		
		Dimension dimension = new Dimension(MINIMUM_SCROLL_WIDTH, MINIMUM_SCROLL_HEIGHT);
		JScrollPane scroll = new JScrollPane(list);
		// With no horizontal scrollbar, the 160-pixel fixed cells are clipped to the viewport
		// width instead of scrolling sideways.
		scroll.setHorizontalScrollBarPolicy(
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setMinimumSize(dimension);
		scroll.setPreferredSize(dimension);
		
		selectAllButton = TinyPanelFactory.createButton();
		selectAllButton.setText(ResourceManager.getString("all"));
		selectAllButton.setToolTipText(ResourceManager.getString(
				"selectAll"));
		selectAllButton.addActionListener(new ListTinyPanelClosure2(this));

		selectNoneButton = TinyPanelFactory.createButton();
		selectNoneButton.setText(ResourceManager.getString("none"));
		selectNoneButton.setToolTipText(ResourceManager.getString(
				"selectNone"));
		selectNoneButton.addActionListener(new ListTinyPanelClosure3(this));
		
		JPanel buttons = new JPanel();
		buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 2));
		
		buttons.add(selectAllButton);
		buttons.add(selectNoneButton);
		
		// Loads the initial data through the abstract getListData, again before any subclass
		// constructor body has run; a RemoteException leaves the list empty.
		refresh();
		
		// Row 0 holds the scroll pane, spanning the rest of the row and filling both directions.
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		getConstraints().weightx = 1;
		getConstraints().weighty = 0;
		getConstraints().fill = GridBagConstraints.BOTH;
		getConstraints().gridwidth = GridBagConstraints.REMAINDER;
		
		add(scroll, getConstraints());

		getConstraints().gridy++;
		// The button row takes all the extra vertical space, since the scroll row has weighty 0.
		getConstraints().weighty = 1.0;
		getConstraints().weightx = 0;

		add(buttons, getConstraints());
		
		// reset original
		getConstraints().weighty = 0;
		getConstraints().weightx = 0;
		getConstraints().fill = GridBagConstraints.NONE;
		getConstraints().gridwidth = 1;
	}

	@Override
	public void refresh() {
		// Clearing first means a failed load leaves an empty list rather than stale entries.
		clear();		
		try {
			addAll(getListData());
		} catch (RemoteException e) {
			// the list stays empty
		}
	}
	
	/**
	 * Delete all objects from the list.
	 */
	public void clear() {
		listModel.clear();
	}

	public void addAll(Collection newData) {
		listModel.addAll(newData);
	}
	
	/**
	 * Select all objects in the list.
	 */
	public void selectAll() {
		((ListMouseSelectionListener) listMouseSelectionListener).selectAll();
	}
	
	/** 
	 * Deselect all objects in the list.
	 */
	public void clearSelection() {
		((ListMouseSelectionListener) listMouseSelectionListener).clearSelection();
	}
	
	protected void selectionMading() {
		// do nothing
	}
	
	/**
	 * Return an array of selected objects.
	 */
	public Object[] getSelectedValues() {
		return list.getSelectedValues();
	}
	
	/**
	 * Select the objects at the given indices in the list.
	 */
	public final void selectIndices(Integer[] indices) {
		((ListMouseSelectionListener) getListMouseSelectionListener()).selectIndices(indices);
	}
	
	/**
	 * Return true if there are no objects in the list.
	 */
	public boolean isEmpty() {
		// Counts the items in the JList's model, which is the listModel supplied at construction.
		return list.getModel().getSize() == 0;
	}

	/**
	 * Return true if all objects in the list are selected.
	 */
	public boolean isAllSelected(){
		ListSelectionModel temp = list.getSelectionModel();
		
		// An empty selection never counts as all selected, even when the list itself is empty.
		if(temp.isSelectionEmpty()){
			return false;
		}
		int size = list.getModel().getSize();
		// The selection must reach from index 0 to the last index; with 3 items and selection {0,
		// 2} in multiple-interval mode the bounds pass, then the loop finds index 1 unselected and
		// returns false.
		if(temp.getMinSelectionIndex() == 0 && temp.getMaxSelectionIndex() == (size - 1 )){
			// In single-selection or single-interval mode the selection is contiguous, so matching
			// bounds already prove that every index is selected.
			switch(temp.getSelectionMode() ){
			case ListSelectionModel.SINGLE_INTERVAL_SELECTION:
			case ListSelectionModel.SINGLE_SELECTION:
				return true;
			}
			
			// The last index needs no check because the maximum selection index already equals it.
			for(int i = 0; i < (size -1 ); i++){
				
				if (!temp.isSelectedIndex(i)){
					return false;
				}
			}
			
			return true;
		}
		
		return false;		
	}

	/**
	 * Return true if no objects in the list are selected. 
	 */
	public boolean isNoneSelected(){
		return list.getSelectionModel().isSelectionEmpty();
	}
	
	/**
	 * Add a listener for list objects.
	 */
	public void addSelectionListener(ListSelectionListener listener) {
		list.getSelectionModel().addListSelectionListener(listener);
	}
	
	/**
	 * Remove the specified listener from this list.
	 */
	public void removeSelectionListener(ListSelectionListener listener) {
		list.getSelectionModel().removeListSelectionListener(listener);
	}
	
	/**
	 * Get a collection of list data.
	 * @throws RemoteException
	 */
	protected abstract Collection getListData() throws RemoteException;
	
	protected abstract ListCellRenderer getListCellRenderer();
	
	
	@Override
	public void setEnabled(boolean enabled) {
		// The list and both buttons are disabled or enabled along with the panel.
		list.setEnabled(enabled);
		selectAllButton.setEnabled(enabled);
		selectNoneButton.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	public final MouseListener getListMouseSelectionListener() {
		return listMouseSelectionListener;
	}
	
	public void setListCellRenderer(ListCellRenderer cellRenderer) {
		list.setCellRenderer(cellRenderer);
		// Revalidates so that the layout is recomputed for the new renderer.
		list.revalidate();
	}

	public List<?> getLoadedItems() {
		// Returns a new ArrayList copied from the model's iterator, so later model changes do not
		// alter the returned list.
		return Lists.newArrayList(listModel.iterator());
	}
	
	public int sizeElement(){
		try {
			// Fetches the data again from getListData instead of counting the loaded items, so the
			// result can differ from the list's current size; a RemoteException yields 0.
			return getListData().size();
		} catch (RemoteException e) {
			return 0;
		}
	}
}
