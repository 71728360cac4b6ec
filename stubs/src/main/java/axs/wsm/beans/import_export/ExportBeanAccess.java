// Stand-in for axs.wsm.beans.import_export.ExportBeanAccess of the maker's library, outside this project: where an export reads beans and descriptors.
package axs.wsm.beans.import_export;

import axs.object.beans.BeanKey;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.util.Collection;

public interface ExportBeanAccess {

	ExtCoreBean getBean(BeanKey key) throws DataException;

	Descriptor getDescriptor(BeanKey key) throws DataException;

	Collection<Descriptor> getDescriptors(short type) throws DataException;

	ControllableDescriptor getControllable(int id) throws DataException;

	Collection<Descriptor> getChildren(BeanKey key) throws DataException;
}
