/*
 * Narrows the field profile combo to descriptors whose profile type is 1, keeping the inherited
 * collection source and adding a none entry in front of the filtered list.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.FieldProfileDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class IdleFieldProfileComboEditor extends FieldProfileComboEditor
{
	protected Object[] getDescriptors() throws RemoteException
	{
		final List<FieldProfileDescriptor> filtered = new ArrayList<FieldProfileDescriptor>();
		final Collection values = getCollection();
		// A null collection leaves the filtered list empty instead of throwing.
		if (values != null)
		{
			final Iterator<FieldProfileDescriptor> it = values.iterator();
			while (it.hasNext())
			{
				final FieldProfileDescriptor descriptor = it.next();
				if (descriptor.getProfileType() == 1)
				{
					filtered.add(descriptor);
				}
			}
		}
		return GuiUtils.toArrayWithNone(filtered);
	}
	
	protected int getPreferredWidth()
	{
		return 300;
	}
}
