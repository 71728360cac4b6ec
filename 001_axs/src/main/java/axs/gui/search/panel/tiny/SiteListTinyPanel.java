/*
 * Fills the inherited descriptor list with bean type 13 descriptors read through a SiteFilter.
 * That filter's all-sites flag follows the user's printPresences.presencesAllSites right on type
 * 18. refresh and sizeElement both call getListData, so each one makes a fresh remote read.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorListCellRendererWithDescription;
import axs.wsm.data.query.SiteFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.ListCellRenderer;

public class SiteListTinyPanel extends DescriptorListTinyPanel {

	private static final long serialVersionUID = 3747519669481299778L;

	public SiteListTinyPanel() throws RightException {
		super();
		setTitle("TinyPanel.site");
	}
	
	@Override
	protected short getBeanType() {
		return 13;
	}
	
	@Override
	public void refresh() {
		clear();
		try {
			addAll(getListData());
		} catch (Exception e) {}
	}
	
	@Override
	public void selectAll() {
		super.selectAll();
	}

	@Override
	public int sizeElement() {
		Collection dataList = getListData();
		// A null result from a remote failure counts as 0 elements.
		return dataList == null ? 0 : dataList.size();
	}
	
	@Override
	public Collection getListData() {
		try {
			Collection dataList = new ArrayList<>();
			SiteFilter siteFilter = new SiteFilter();
			siteFilter.setAllSites(ServiceManager.instance().hasRight((short) 18,
					"printPresences.presencesAllSites"));
			dataList.addAll(ServiceManager.instance().readDescriptor(getBeanType(), siteFilter));

			// Index 0 of the settings pair turns on description text and index 1 turns on ordering
			// by description; only both together select the closure comparator, otherwise natural
			// order applies.
			boolean[] withDescr = getSettings().getTextWithDescriptionEnableAndOrderByDescr(getBeanType()); 
			boolean textWithDescription = withDescr[0];
			boolean orderByDescription = withDescr[1];
			if (textWithDescription && orderByDescription) {
				Collections.sort((ArrayList)dataList, new SiteListTinyPanelClosure(this));
			}
			else {
				Collections.sort((ArrayList)dataList);
			}

			return dataList;
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			return null;
		}
	}
	
	@Override
	protected ListCellRenderer getListCellRenderer() {		
		return new DescriptorListCellRendererWithDescription();
	}
}
