/*
 * Lists cameras of bean type 76 in a 300-pixel combo with a none entry, keeping only cameras that
 * pass a type check, and turns stored camera ids into names for display. getCollection filters the
 * parent's collection. print first searches the current combo items, and if the id is not there it
 * asks the service for that one descriptor.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtXpointBean;
import axs.wsm.data.query.IdFilter;
import axs.wsm.descriptor.CameraDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class RingCameraComboEditor extends BeanComboEditor {
	
	@Override
	protected short getComboBeanType() {
		return 76;
	}

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone( getCollection() );
	}

	@Override
	protected Collection getCollection() throws RemoteException
	{
		Collection coll = new ArrayList();
		
		Collection cols = super.getCollection();
		
		for (Iterator it = cols.iterator(); it.hasNext(); ) {
			CameraDescriptor descriptor = (CameraDescriptor)it.next();
			if (checkCondition(descriptor))
				coll.add(descriptor);
		}
		
		return coll;
	}
	
	/**
	 * Type 1 cameras always pass. Type 2 cameras pass only when the edited bean is an
	 * ExtXpointBean whose net device id equals the camera's parent id. Every other case is
	 * dropped.
	 */
	private boolean checkCondition(CameraDescriptor descriptor)
	{
		if (descriptor.getCameraType()==1)
			return true;
		
		if (descriptor.getCameraType()==2) {
			ExtCoreBean bean = getBean();
			
			if (bean instanceof ExtXpointBean)
				return descriptor.getParentId()==((ExtXpointBean)bean).getNetDeviceId();
		}
		
		return false;
	}
	
	@Override
	public String print(ExtCoreBean owner, Object value)
	{
		if (value==null)
			return super.print(owner, value);

		// An Integer 0 is shown as the none label without any lookup.
		if (value instanceof Integer && ((Integer)value).intValue()==0)
			return ResourceManager.getString("none");
		
		Object[] items = getComboValues();
		for (int i=0; i<items.length; i++) {
			Descriptor descriptor = (Descriptor)items[i];
			if (((Integer)value).intValue()==descriptor.getId())
				return super.print(owner, new String(descriptor.getName()));
		}
		
		// Reached when the id is not among the filtered items, for example a type 2 camera of
		// another device. It is read by id so its name can still be shown, and a remote failure
		// prints none.
		try {
			if (value instanceof Integer) {
				IdFilter filter = new IdFilter( ((Integer)value).intValue() );
				Collection coll = ServiceManager.instance().readDescriptor((short) 76, filter);
				for (Iterator it = coll.iterator(); it.hasNext(); ) {
					CameraDescriptor descriptor = (CameraDescriptor)it.next();
					if (descriptor!=null && ((Integer)value).intValue()==descriptor.getId())
						return super.print(owner, new String(descriptor.getName()));
				}
			}
		}
		catch (RemoteException e) {
			return ResourceManager.getString("none");
		}
		
		return super.print(owner, value);
	}

	@Override
	protected int getPreferredWidth() {
		return 300;
	}
}
