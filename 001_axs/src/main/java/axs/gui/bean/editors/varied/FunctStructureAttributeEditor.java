/*
 * Supplies the structure configuration bean by reading type 41 beans, filtered by the editor's
 * bean type and, when one is set, its company. It returns the first match, or null when nothing
 * matches or the remote call fails.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.UserAttributeCfgBean;
import axs.wsm.data.query.UserAttributeFilter;

import java.rmi.RemoteException;
import java.util.Collection;

public class FunctStructureAttributeEditor extends StructureAttributeEditor {

	protected UserAttributeCfgBean getStructureBean() {
		UserAttributeFilter filter = new UserAttributeFilter();
		filter.setUserType( getBeanType() );
		filter.setBeanType( (short)41 );
		// don't filter globals
		int compId = getCompanyId();
		// A company id of 0 leaves the company criterion out of the filter.
		if( compId != 0 )
			filter.setCompany( compId );
		Collection col;
		try {
			col = ServiceManager.instance().readBean(
				(short)41, filter );
			// Only the first bean in the collection is used, and any others are ignored.
			if( col != null && col.iterator().hasNext() )
				return (UserAttributeCfgBean)col.iterator().next();
			else return null;
		} catch( RemoteException rex ) {
			GuiLogger.printEx( rex );
			return null;
		}		
	}
	
}
