/*
 * Fills a combo panel with site descriptors of bean type 13, read from the remote service. The
 * list is passed through GuiUtils.toArrayWithAny. getTitle, getBeanType and loadDescriptors
 * override hooks of BeanComboTinyPanel.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;

import java.rmi.RemoteException;

/**
 * Permite seleccionar un site
 */
public class SiteTinyPanel extends BeanComboTinyPanel {
	private static final long serialVersionUID = 6589793524611813779L;

	public SiteTinyPanel() throws RightException {
	}


	@Override
	protected String getTitle(){
		return "TinyPanel.site";

	}

	@Override
	protected short getBeanType() {
		return 13;
	}
	
	@Override
	protected Object[] loadDescriptors(){
		try {
			return GuiUtils.toArrayWithAny(ServiceManager.instance().readDescriptor(getBeanType()));
		} catch (RemoteException e) {
			GuiLogger.error(BeanComboTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
			// On a RemoteException the error is logged, and the caller gets a one-element array
			// holding only the dummy "any" descriptor instead of an exception.
			return new Object[]{GuiUtils.getAnyDummyDescriptor()};
		}
	}
	
	
}
