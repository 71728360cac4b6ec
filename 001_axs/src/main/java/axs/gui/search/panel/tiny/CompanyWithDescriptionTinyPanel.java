/*
 * The company variant of the description combo panel: it loads bean type 11 descriptors from
 * ServiceManager as a sorted array and draws them with a DescriptorComboRenderer.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;

import java.rmi.RemoteException;

public class CompanyWithDescriptionTinyPanel extends BeanComboWithDescriptionTinyPanel {

	private static final long serialVersionUID = -4240538039851740481L;

	public CompanyWithDescriptionTinyPanel() throws RightException {
		super();
		combo.setRenderer(new DescriptorComboRenderer());
	}

	@Override
	protected String getTitle () {
		return "TinyPanel.company";
	}

	@Override
	protected short getBeanType () {
		return 11;
	}

	@Override
	protected Object[] loadDescriptors () {
		try {
			return GuiUtils.toSortedArray(ServiceManager.instance().readDescriptor(getBeanType()));
		}
		catch ( RemoteException ex ) {
			// The error is logged under the parent class, and the list falls back to the single
			// dummy descriptor from GuiUtils.getAnyDummyDescriptor.
			GuiLogger.error(BeanComboWithDescriptionTinyPanel.class, "error loading list");
			GuiLogger.printEx(ex);
			return new Object[] { GuiUtils.getAnyDummyDescriptor() };
		}
	}
}
