/*
 * Lists network devices, bean type 3, after passing the loaded descriptors through
 * GuiUtils.filterControllableDisused.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;

public class NetDeviceListTinyPanel extends DescriptorListTinyPanel {
	private static final long serialVersionUID = 3747519669481299778L;
	
	public NetDeviceListTinyPanel() throws RightException {
		super();
		setTitle("TinyPanel.netDevice");
	}
	
	@Override
	protected short getBeanType() {
		return 3;
	}

	@Override
	public void refresh() {
		clear();		
		try {
			// Any exception is swallowed, not only RemoteException; because clear ran first, the
			// list is then empty.
			addAll(GuiUtils.filterControllableDisused(getListData()));
		} catch (Exception e) {
			// the list stays empty
		} 
	}

	@Override
	public void selectAll() {
		super.selectAll();
	}
	
	@Override
	public int sizeElement(){
		// Counts the unfiltered data, so the result can exceed the number of items shown.
		return getListData().size();
	}
	
}
