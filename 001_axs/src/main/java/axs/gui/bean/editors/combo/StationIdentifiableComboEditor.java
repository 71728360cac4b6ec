package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.StationDescriptor;
import axs.xatlas.types.StationInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Returns a filtered collection that contains ONLY stations with an identifiable identifier.
 *
 */
public class StationIdentifiableComboEditor extends BeanComboEditor {

	@Override
    protected short getComboBeanType() {
		return 19;
	}

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone( getCollection() );
	}
	
	@Override
	protected Collection getCollection() throws RemoteException
	{
		Collection col = GuiUtils.readDescriptors((short) 19);
		
		// collect those with unidentifiable identifier
		Collection filtered = new ArrayList();
		for(Iterator it = col.iterator(); it.hasNext();){
			StationDescriptor sdesc = (StationDescriptor)it.next();
			if(StationInfo.isUnidentifiable(sdesc.getIdentifier()))
				filtered.add(sdesc);
		}
		// strip out unwanted descriptors
		col.removeAll(filtered);
		
		return col;
	}
}
