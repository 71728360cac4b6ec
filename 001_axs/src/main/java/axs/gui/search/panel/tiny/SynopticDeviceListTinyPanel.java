/*
 * Lists synoptic descriptors of bean type 53. refresh empties the lists and refills them from
 * getListData.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

public class SynopticDeviceListTinyPanel extends DescriptorListTinyPanel{

	private static final long serialVersionUID = 3747519669481299778L;


	public SynopticDeviceListTinyPanel() throws RightException {
		this.setTitle("synoptic");
	}	
	
	@Override
	protected short getBeanType(){
		return 53;
	}
	
	@Override
	public void refresh(){
		clear(); //elimino el contenido de las listas
		
		try {			
			// Any exception during the reload is swallowed, which leaves the lists empty after the
			// clear above.
			addAll(getListData());
		} catch (Exception ex) {}
		
	}
	
	@Override
	public void selectAll(){
		super.selectAll();
	}
	
	@Override
	public int sizeElement(){
		// Counts by fetching the list data again rather than reading what is displayed.
		return getListData().size();
	}
	
}
