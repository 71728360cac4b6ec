/*
 * Fills a tiny search list with external-company descriptors of bean type 12. getListData reads
 * them through ServiceManager with an empty ExtCompanyFilter, then sorts them either with the
 * panel's comparator closure or by natural order, based on two per-type settings flags. refresh
 * clears the list and refills it from that call, and sizeElement counts a fresh read each time.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorListCellRendererWithDescription;
import axs.wsm.data.query.ExtCompanyFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.ListCellRenderer;

public class ExtCompanyListTinyPanelForWH extends DescriptorListTinyPanel { 
	

	private static final long serialVersionUID = 285743256242666375L;

	public ExtCompanyListTinyPanelForWH() throws RightException {
		setTitle( "TinyPanel.externalCompany" );
	}
	
	@Override
	public void refresh(){
		clear();
		try {
			// Any exception from loading or adding is swallowed, so the list stays cleared.
			addAll( getListData());
		} catch (Exception e) {
			// errors while loading leave the list empty
		}
	}
	
	@Override
	public void selectAll() {
		super.selectAll();
				
	}
	
	@Override
	public int sizeElement(){
		// Counts by doing a full read and sort, not by looking at the displayed list.
		return getListData().size();
	}
	
	@Override
	public Collection getListData() {
		
		Collection data;
	
		try {
			data = new ArrayList(); 
			ExtCompanyFilter f = new ExtCompanyFilter();
			
			data.addAll(ServiceManager.instance().readDescriptor(getBeanType(), f ));
			// Index 0 enables descriptions and index 1 enables ordering by description. The
			// comparator closure is used only when both are true, so {true, false} falls back to
			// natural order.
			boolean[] textWithDescriptionEnableAndOrderByDescr = getSettings().getTextWithDescriptionEnableAndOrderByDescr(getBeanType());
			boolean descriptionEnable = textWithDescriptionEnableAndOrderByDescr[ 0 ];
			boolean orderByDescriptionEnable = textWithDescriptionEnableAndOrderByDescr[ 1 ];
			if (descriptionEnable && orderByDescriptionEnable)
				Collections.sort((ArrayList)data, new ExtCompanyListTinyPanelForWHClosure(this));
			else
				Collections.sort((ArrayList)data);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			// A remote failure is logged, and the method returns null rather than an empty
			// collection.
			return null;
		}
		return data;
	}
	
	@Override
	protected short getBeanType() {
		return 12;
	}
	
	@Override
	public ListCellRenderer getListCellRenderer() {
		return new DescriptorListCellRendererWithDescription();
	}
}
