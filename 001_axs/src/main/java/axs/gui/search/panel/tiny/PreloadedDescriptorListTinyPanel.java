/*
 * Feeds a ListTinyPanel from an array the caller sets, rather than from a server load, and returns
 * the ids of the selected descriptors. setDataArray replaces the data and calls refresh at once.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.renderer.DescriptorIconListCellRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.swing.ListCellRenderer;

/**
 * Descriptors can be set as data instead of loaded from server.
 *
 */

public class PreloadedDescriptorListTinyPanel extends ListTinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = -1430292571265049827L;
	
	/**
	 * Stays an empty list until setDataArray is called.
	 */
	private Collection listData = Collections.EMPTY_LIST; 
	
	public void setDataArray(BaseDescriptor[] data){
		// Arrays.asList wraps the array without copying, so later writes to the caller's array
		// show in this list. A null array throws NullPointerException.
		listData = Arrays.asList(data);
		refresh();
	}

	protected Collection getListData(){
		return listData;
	}
	
	protected ListCellRenderer getListCellRenderer(){
		return new DescriptorIconListCellRenderer(true);
	}

	/**
	 * Each selected value is cast to BaseDescriptor, and a null selection gives null.
	 */
	public int[] getSelectedDescriptors(){
		Object[] selection = getSelectedValues();
		if (selection == null)
			return null;
		int[] ids = new int[selection.length];
		for (int i = 0; i < selection.length; i++){
			ids[i] = ((BaseDescriptor)selection[i]).getId();
		}
		return ids;
	}
	
}
