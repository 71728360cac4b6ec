/*
 * Fills a combo panel with station descriptors of bean type 19, read from the remote service.
 * Unlike the site panel, the list goes through the station-specific
 * GuiUtils.toArrayWithAnyForStation.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;

import java.rmi.RemoteException;

/**
 * Permite seleccionar un station
 */
public class StationTinyPanel extends BeanComboTinyPanel {
	private static final long serialVersionUID = 8415012397032093158L;

	public StationTinyPanel() throws RightException {
	}
	
	@Override
	protected String getTitle(){
		return "TinyPanel.station";
	}

	@Override
	protected short getBeanType() {
		return 19;
	}
	
	
	@Override
	protected Object[] loadDescriptors(){
		try {
			// The service result is built with the station variant of the "any" helper, not the
			// generic toArrayWithAny.
			return GuiUtils.toArrayWithAnyForStation(ServiceManager.instance().readDescriptor(getBeanType()));
		} catch (RemoteException e) {
			GuiLogger.error(BeanComboTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
			// A remote failure is logged and turns into a single generic dummy descriptor, so the
			// combo still gets one entry.
			return new Object[]{GuiUtils.getAnyDummyDescriptor()};
		}
	}	
}
