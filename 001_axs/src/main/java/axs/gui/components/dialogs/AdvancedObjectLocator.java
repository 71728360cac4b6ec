/*
 * Extends ObjectLocator with a second list, on the east side, of the objects under the one
 * selected in the inherited list. Each settled selection change starts a ChildrenObjectsListLoader
 * worker. The worker reads descriptors of every controllable type through a parent filter, or
 * through a net device filter when allChildren is set, sorts them and loads them into the children
 * list. getPicked prefers a selected child, and double-clicking a child chooses it. The
 * constructor calls open only after the children list is added to the dialog.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.IdItem;
import axs.gui.util.SwingWorker;
import axs.gui.util.comparator.ComparatorFactory;
import axs.wsm.beans.BeanUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.NetDeviceFilter;
import axs.wsm.data.query.ParentObjectFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Object locator that also lists the objects below the selected one:
 * the user may choose the object or one of its children.
 */
public class AdvancedObjectLocator extends ObjectLocator {

	private static final long serialVersionUID = 1L;

	/** objects below the selected object */
	protected List childrenObjList = new ArrayList();

	protected JList childrenList;

	/** all the devices of the net of the selected object, not only its direct children */
	protected boolean allChildren;

	public AdvancedObjectLocator(String title, IdItem[] objectTypes, boolean allChildren) {
		super(title, objectTypes, false);
		this.allChildren = allChildren;
		childrenList = new JList(new DefaultListModel());
		childrenList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		childrenList.setVisibleRowCount(15);
		childrenList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A double click chooses only when a child is selected; a click on empty space
				// does nothing.
				if (e.getClickCount() >= 2 && childrenList.getSelectedValue() != null) {
					choose();
				}
			}
		});
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Adjusting events are skipped, so a drag over the list starts one load instead of
				// one per row.
				if (!e.getValueIsAdjusting()) {
					updateChildrenList();
				}
			}
		});
		JScrollPane scroll = new JScrollPane(childrenList);
		scroll.setPreferredSize(new Dimension(300, 300));
		getContentPane().add(scroll, BorderLayout.EAST);
		open();
	}

	/**
	 * Loads the objects below the selected object in the children list.
	 */
	protected void updateChildrenList() {
		BaseDescriptor selected = (BaseDescriptor) list.getSelectedValue();
		// Without a selection both the backing list and the shown model are cleared at once, with
		// no background read.
		if (selected == null) {
			childrenObjList = new ArrayList();
			childrenList.setModel(new DefaultListModel());
			return;
		}
		// The read runs on a worker thread; the loader's constructor sets the wait cursor before
		// it starts.
		new ChildrenObjectsListLoader(selected.getType(), selected.getId(), allChildren).start();
	}

	/**
	 * @return the child picked, else the object picked
	 */
	protected BaseDescriptor getPicked() {
		Object child = childrenList.getSelectedValue();
		// A selected child wins over the object selected in the main list.
		return child != null ? (BaseDescriptor) child : super.getPicked();
	}

	abstract class SubObjectsListLoader extends SwingWorker {
	    
	    protected short type;
	    
	    protected int parentId;
	    
	    protected boolean allChildren = false;

	    public SubObjectsListLoader(short type, int parentId, boolean allChildren) {
	        this.type = type;
	        this.parentId = parentId;
	        this.allChildren = allChildren;
	        // Sets the wait cursor when the loader is created, on the thread that creates it.
	        AdvancedObjectLocator.this.setCursor(GuiConstants.WAIT_CURSOR);
	    }

	    
	    @Override
	    public void finished() {
	        super.finished();

	        // get returns the list built by construct.
	        AdvancedObjectLocator.this.childrenObjList = (List)get();

	        // Only a non-null result replaces the model and restores the default cursor.
	        if (AdvancedObjectLocator.this.childrenObjList != null) {

	            DefaultListModel listModel = new DefaultListModel();

	            for (Object bean: AdvancedObjectLocator.this.childrenObjList) {
	                listModel.addElement(bean);
	            }

	            AdvancedObjectLocator.this.childrenList.setModel(listModel);
	            AdvancedObjectLocator.this.childrenList.ensureIndexIsVisible(AdvancedObjectLocator.this.childrenList.getSelectedIndex());
	            AdvancedObjectLocator.this.setCursor(GuiConstants.DEFAULT_CURSOR);
	        }
	    }
	}

	class ChildrenObjectsListLoader extends AdvancedObjectLocator.SubObjectsListLoader {
	    
	    public ChildrenObjectsListLoader(short type, int parentId, boolean allChildren) {
	        super(type, parentId, allChildren);
	    }

	    
	    @SuppressWarnings("unchecked")
	    public Object construct() {
	        LinkedList<BaseDescriptor> result = new LinkedList<BaseDescriptor>();
	        
	        // Type 0 gives an empty list without any read.
	        if (type == 0) {
	            return result;
	        }
	        
	        short[] types = BeanUtils.getControllableTypes();
	        
	        Filter filter;
	        
	        // allChildren widens the search from the direct children to every device of the
	        // selected object's net.
	        if (allChildren) {
	            filter = new NetDeviceFilter(parentId);
	        } else {
	            filter = new ParentObjectFilter(parentId);
	        }
	        
	        for (int i = 0; i < types.length; i++) {
	            // A failed read for one type is printed to standard error and skipped, so the
	            // other types still load.
	            try {
	                // type 19 is left out of the children list
	                if (types[i] == 19) {
	                    continue;
	                }
	                
	                result.addAll(ServiceManager.instance().readDescriptor(types[i], filter));
	            } catch (Exception e) {
	                System.err.println(e.getMessage());
	            }
	        }
	        
	        // Sorts once over all types, so the children are not grouped by type.
	        Collections.sort(result, ComparatorFactory.getDescriptorComparator());
	        
	        return result;
	    }

	}
}
