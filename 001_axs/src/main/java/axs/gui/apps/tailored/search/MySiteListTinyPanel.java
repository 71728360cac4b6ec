/*
 * A site list panel whose entries are site descriptors read through the service manager with a
 * site filter, sorted by a descriptor comparator before display; the filter covers all sites only
 * when the user holds the checked right.
 */
package axs.gui.apps.tailored.search;

import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.tiny.SiteListTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.data.query.SiteFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

class MySiteListTinyPanel extends SiteListTinyPanel {
	private static final long serialVersionUID = 1L;
	
	public MySiteListTinyPanel() throws RightException {
		setListCellRenderer(new DescriptorComboRenderer());
	}
	
	@Override
	public Collection getListData() {
		try {
		    ArrayList list = new ArrayList();
		    SiteFilter filter = new SiteFilter();
		    // The all-sites flag is the result of the right check, so a user without that right
		    // keeps the filter's narrower default.
		    filter.setAllSites(ServiceManager.instance().hasRight((short) 18, "printPresences.presencesAllSites"));
		    list.addAll(ServiceManager.instance().readDescriptor(getBeanType(), filter));
		    Collections.sort(list, WithDescriptionOrderBeanComboEditor.getDescriptorComparator((short) 13));
		    
		    return list;
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		
		// Reached only after a RemoteException has been logged, so callers receive null rather
		// than an empty list.
		return null;
	}

}
