/*
 * Lists descriptors of bean type 12 with a renderer that shows descriptions. getListData reads
 * them through an ExtCompanyFilter whose all-companies flag follows the user's right
 * "printPresences.presencesAllCompanies", then sorts them the way DescriptorListTinyPanel sorts
 * type 2. refresh replaces the list contents and ignores any exception.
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

public class ExtCompanyListTinyPanel extends DescriptorListTinyPanel
{

	private static final long serialVersionUID = 8565690776789582914L;


	public ExtCompanyListTinyPanel() throws RightException
	{
		super();
		setTitle("TinyPanel.externalCompany");
	}
	
	public void refresh()
	{
		this.clear();
		try
		{
			// Any exception thrown while filling is caught and ignored, after the list has already
			// been cleared.
			this.addAll(this.getListData());
		}
		catch (Exception e)
		{
		}
		
	}
	
	public void selectAll()
	{
		super.selectAll();
	}
	
	public int sizeElement()
	{
		// Performs a full remote read and sort on each call, only to count the result.
		return getListData().size();
	}
	
	public Collection getListData()
	{
		try
		{
			Collection collection = new ArrayList();
			ExtCompanyFilter filter = new ExtCompanyFilter();
			// The right is looked up under type 18; without it the filter is told not to include
			// all companies.
			boolean viewAllCompanies = ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllCompanies");
			filter.setAllCompanies(viewAllCompanies);
			collection.addAll(ServiceManager.instance().readDescriptor(getBeanType(),filter));
			
			boolean[] arrayBoolean = getSettings().getTextWithDescriptionEnableAndOrderByDescr(getBeanType());
			boolean textWithDescriptionEnable = arrayBoolean[0];
			boolean orderByDescr = arrayBoolean[1];
			
			if (textWithDescriptionEnable && orderByDescr)
			{
				//ordinamento sulla descrizione
				Collections.sort((ArrayList) collection, new ExtCompanyListTinyPanelClosure(this));
				
			}
			else
			{
				//ordinamento standard
				Collections.sort((ArrayList) collection);
			}
			
			return collection;
			
		}
		catch (RemoteException e)
		{
			GuiLogger.printEx(e);
			return null;
		}
	}
	
	protected short getBeanType()
	{
		// A constant, so the superclass constructor's right check sees the same type as later
		// calls.
		return 12;
	}
	
	protected ListCellRenderer getListCellRenderer()
	{
		return new DescriptorListCellRendererWithDescription();
	}

}
