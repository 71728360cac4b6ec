/*
 * Reads type 13 descriptors from the service manager into a fresh list, sorts them with that
 * type's comparator and returns them; a remote failure is logged and gives an empty list.
 */
package axs.gui.search.panel.tiny;

import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SiteComboTinyPanel extends TypedComboTinyPanel {

	private static final long serialVersionUID = 1L;

	public SiteComboTinyPanel() throws RightException {
		// This is the same code 13 that loadDescriptors reads and sorts by, so keep them in step.
		super("TinyPanel.site", (short) 13);
	}

	@Override
	protected Collection loadDescriptors() {
		final ArrayList result = new ArrayList<>();
		try {
			Collection beanList = ServiceManager.instance().readDescriptor((short) 13);
			// A null or empty reply simply leaves the list empty.
			if (beanList != null && !beanList.isEmpty()) {
				result.addAll(beanList);
			}
		} catch (RemoteException e) {
			GuiLogger.error(TypedComboTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
		}
		Collections.sort(result, WithDescriptionOrderBeanComboEditor.getDescriptorComparator((short) 13));
		return result;
	}

	

}
