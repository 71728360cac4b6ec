/*
 * Export-side bean access backed by ServiceManager. Beans and descriptors are read by key or type.
 * RemoteExceptions are turned into DataExceptions, reusing an embedded DataException when GuiUtils
 * finds one and otherwise wrapping the message. A missing descriptor or controllable becomes a
 * nonExistentBean error. Children exist only for controllable types; they are found by fetching
 * all controllable descriptors and filtering them locally by parent id.
 */
package axs.gui.wizard.ie;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.object.beans.BeanKey;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.import_export.ExportBeanAccess;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.ChildDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class GuiExportBeanAccess implements ExportBeanAccess
{

	@Override
	public ExtCoreBean getBean(final BeanKey key) throws DataException
	{
		try
		{
			return ServiceManager.instance().readBean(key.id, key.type);
		} catch (RemoteException e)
		{
			// Prefers the DataException carried inside the remote failure so callers see the
			// original error; only when none is found is a new one built from the message.
			DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
	}

	@Override
	public Descriptor getDescriptor(final BeanKey key) throws DataException
	{
		Descriptor desc;
		try 
		{
			desc = (Descriptor) ServiceManager.instance().getDescriptor(key.type, key.id);
		} catch (RemoteException e) 
		{
			final DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
		// Turns a null lookup result into an explicit nonExistentBean error rather than returning
		// null to the export code.
		if(desc == null)
		{
			throw DataException.nonExistentBean(key.id, key.type);
		}
		return desc;
	}

	@Override
	public Collection<Descriptor> getDescriptors(short type) throws DataException
	{
		try
		{
			return ServiceManager.instance().readDescriptor(type);
		} catch (RemoteException e)
		{
			DataException cause = GuiUtils.extractDataException(e);
			throw cause != null ? cause : new DataException(e.getMessage(), e);
		}
	}

	@Override
	public ControllableDescriptor getControllable(final int id) throws DataException
	{
		// No try block here, since this lookup declares no RemoteException; a null result is
		// reported under type code 159.
		ControllableDescriptor ctrl = ServiceManager.instance().getControllableDescriptor(id);
		if(ctrl == null)
		{
			throw DataException.nonExistentBean(id, (short) 159);
		}
		return ctrl;
	}

	@Override
	public Collection<Descriptor> getChildren(final BeanKey key) throws DataException
	{
		if(BeanUtils.isControllable(key.type))
		{
			Collection<ControllableDescriptor> controllables =
					ServiceManager.instance().getControllableDescriptors();
			// A null controllable collection is reported as DataException code 7 instead of an
			// empty result.
			if(controllables ==null)
			{
				throw new DataException(7);
			}
			ArrayList<Descriptor> result = new ArrayList<>();
			// Copies only the controllables whose parent id equals the key's id into a new
			// modifiable list.
			Iterables.addAll(result, 
					Iterables.filter(controllables,
							new ParentPredicate(key.id)));
			return result;
		}
		// Non-controllable types have no children here, so an empty list is returned without any
		// remote call.
		return Collections.emptyList();
	}
	
	/**
	 * Matches descriptors by exact parent id; used to select one object's children from the full
	 * controllable list.
	 */
	private static class ParentPredicate implements Predicate<ChildDescriptor>
	{
		
		private final int parentId;
		

		public ParentPredicate(int parentId)
		{
			this.parentId = parentId;
		}

		@Override
		public boolean apply(ChildDescriptor child)
		{
			return child.getParentId() == parentId;
		}
		
	}
	
}
