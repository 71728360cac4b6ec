/*
 * Supplies a list of descriptors of one bean type, read through ServiceManager, and keeps it
 * current. Construction throws RightException unless the user has view right on the type returned
 * by the subclass's getBeanType. getListData chooses how to read by bean type, objectChanged
 * refreshes when an event for that type arrives, and getSelectedDescriptors maps the selection
 * back to descriptor ids.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectListener;
import axs.client.event.StatusChangeEvent;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.PlantSettings;
import axs.gui.util.PresentsZoneSettings;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.models.ListlikeListModel;
import axs.gui.util.renderer.DescriptorListCellRenderer;
import axs.wsm.data.query.ZoneFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.ListCellRenderer;

public abstract class DescriptorListTinyPanel extends ListTinyPanel implements ObjectListener
{

	private static final long serialVersionUID = -6307505998855646644L;

	public DescriptorListTinyPanel()throws RightException
	{
		super();
		// The check runs after the superclass constructor, so getBeanType is called before any
		// subclass field initializer has run; a constant return value is unaffected by this.
		if (!(VisibilityUtils.hasViewRight(getBeanType())) )
		{
			throw new RightException();
		}
	}
	
	public DescriptorListTinyPanel(ListlikeListModel<?> listModel) throws RightException
	{
		super(listModel);
		
		if (!(VisibilityUtils.hasViewRight(getBeanType())) )
		{
			throw new RightException();
		}
	}

	abstract protected short getBeanType();

	/** 
	 * @return gli oggetti di tipo Descriptor che rappresentano la lista dei dati.
	 */
	protected Collection getListData()
	{
		try
		{
			// For bean type 22 a plain "empty" string comes first, ahead of the descriptors; it is
			// not a BaseDescriptor, so getSelectedDescriptors reports it as id 0.
			if (getBeanType() == 22)
			{
				Collection collection = new ArrayList();
				collection.add("empty");
				collection.addAll(ServiceManager.instance().readDescriptor(getBeanType()));
				return collection;
				
			}
			else if (getBeanType() == 2)
			{
				Collection collection = new ArrayList();
				// Type 2 is read twice, with an antipassback-typology filter and then a
				// gate-typology filter, each on its own ZoneFilter, and both results are joined
				// before sorting.
				ZoneFilter filter = new ZoneFilter();
				filter.setTypologyAntipassback();
				collection.addAll(ServiceManager.instance().readDescriptor(getBeanType(), filter));
				filter = new ZoneFilter();
				filter.setTypologyGate();
				collection.addAll(ServiceManager.instance().readDescriptor(getBeanType(),filter));
				
				boolean[] arrayBoolean = getSettings().getTextWithDescriptionEnableAndOrderByDescr(getBeanType());
				boolean textWithDescriptionEnable = arrayBoolean[0];
				boolean orderByDescr = arrayBoolean[1];
				
				// Description order applies only when both settings flags are true; otherwise the
				// elements' natural ordering is used, so they must be Comparable.
				if (textWithDescriptionEnable && orderByDescr)
				{
					//ordinamento sulla descrizione
					Collections.sort((ArrayList) collection, new DescriptorListTinyPanelClosure(this));
					
				}
				else
				{
					//ordinamento standard
					Collections.sort((ArrayList) collection);
				}
				
				return collection;

			}
			else 
			{
				return ServiceManager.instance().readDescriptor(getBeanType());
				
			}
			
		}
		catch (RemoteException e)
		{
			// On a remote failure the error is logged and null is returned, not an empty
			// collection.
			GuiLogger.printEx(e);
			//TODO capire che fare in caso di eccezioni. 
			return null;
		}
	}
	
	protected static PresentsZoneSettings getPresentsZoneSettings()
	{
		return (PresentsZoneSettings) ServiceManager.instance().loadSettings(PresentsZoneSettings.PRESENTS_ZONE_NAME, new PresentsZoneSettings());
    }
	
	protected PlantSettings getSettings()
	{
		// Starts from a default PlantSettings that loadSettings fills in; if loading throws, the
		// object is returned as it stands.
		PlantSettings settings = new PlantSettings();
		try
		{
			ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
			
		}
		catch (Exception e)
		{
			//TODO capire che cosa fare per le eccezioni durante il load dal server.
			
		}
		return settings;
	}
	
	protected ListCellRenderer getListCellRenderer()
	{
		return new DescriptorListCellRenderer();
	}

	public void statusChanged(StatusChangeEvent ev)
	{
		// Not implemented
	}

	public void objectChanged(ObjectChangeEvent ev)
	{
		if (ev.getBeanType() == getBeanType())
		{
			refresh();
		}
	}
	
	public int[] getSelectedDescriptors()
	{
		Object[] selection = getSelectedValues();
		int[] result = null;
		
		if (selection == null)
			return result;
		
		// One slot per selected value, in selection order; entries that are not BaseDescriptor
		// become 0, so a selection of "empty" and a descriptor with id 7 gives [0, 7]. A null
		// selection gives null.
		result = new int[selection.length];
		for (int i = 0; i< selection.length;i++)
		{
			if (selection[i] instanceof BaseDescriptor)
			{
				result[i] = ((BaseDescriptor)selection[i]).getId();
			}
			else
			{
				result[i] = 0;
			}
		}
		
		return result;
	}

}
