/*
 * Import-side bean access backed by ServiceManager, with the same RemoteException-to-DataException
 * conversion as the export side. Bean reads invalidate the key before reading. Writes return the
 * id the service assigns. Descriptor queries pass server-side filters: visibility for type lists,
 * id for a single controllable and parent object for children. The default WSM id comes from the
 * startup configuration.
 */
package axs.gui.wizard.ie;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.object.beans.BeanKey;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.import_export.ImportBeanAccess;
import axs.wsm.data.DataException;
import axs.wsm.data.query.IdFilter;
import axs.wsm.data.query.ParentObjectFilter;
import axs.wsm.data.query.VisibilityOnlyFilter;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.collect.Iterables;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

public class GuiImportBeanAccess implements ImportBeanAccess
{

	@Override
	public ExtCoreBean getBean(final BeanKey key) throws DataException
	{
		try
		{
			// Note the argument order: invalidate takes (type, id) while readBean takes (id,
			// type).
			ServiceManager.instance().invalidate(key.type, key.id);
			return ServiceManager.instance().readBean(key.id, key.type);
		} catch (RemoteException e)
		{
			DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
	}

	@Override
	public int putBean(final ExtCoreBean bean) throws DataException
	{
		try
		{
			// Returns the id of the bean the write call hands back, which the import uses as the
			// stored object's id.
			return ServiceManager.instance().writeBean(bean).getId();
		} catch (RemoteException e)
		{
			DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
	}

	@Override
	public Collection<Descriptor> getDescriptors(short type) throws DataException
	{
		try
		{
			return ServiceManager.instance().readDescriptor(type,
					new VisibilityOnlyFilter());
		} catch (RemoteException e)
		{
			DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
	}

	@Override
	public ControllableDescriptor getControllable(final int id) throws DataException
	{
		try
		{
			final Collection<Descriptor> ctrls =
					ServiceManager.instance().readDescriptor(
							(short) 159,
									new IdFilter(id));
			// The nonExistentBean error thrown here is not a RemoteException, so it passes through
			// the catch unchanged.
			if(ctrls.isEmpty())
			{
				throw DataException.nonExistentBean(id, (short) 159);
			}
			// Iterables.getOnlyElement throws IllegalArgumentException if the id filter matches
			// more than one descriptor.
			return (ControllableDescriptor) Iterables.getOnlyElement(ctrls);
		} catch (RemoteException e)
		{
			DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
	}

	@Override
	public Collection<Descriptor> getChildren(final BeanKey key) throws DataException
	{
		try
		{
			if(BeanUtils.isControllable(key.type))
			{
				// Children of a controllable are queried as type code 159 filtered by parent
				// object id, rather than filtered locally as on the export side.
				return ServiceManager.instance().readDescriptor(
						(short) 159,
								new ParentObjectFilter(key.id));
			}
			return Collections.emptyList();
		} catch (RemoteException e)
		{
			DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
	}

	@Override
	public int getDefaultWsmId() 
			throws DataException{
		try
		{
			return ServiceManager.instance().getStartupConfiguration().getWsm().getId();
		} catch (RemoteException e)
		{
			DataException cause = GuiUtils.extractDataException(e);
			throw cause!=null?cause:new DataException(e.getMessage(), e);
		}
	}
	
}
