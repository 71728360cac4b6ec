package axs.gui.components.viewers;

import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;

import java.rmi.RemoteException;

/**
 * Prepares the bean of a viewer before it is written to the server:
 * leading and trailing blanks are taken off its name and description.
 */
public class BeforeSaveStrategy {

	private final PropertiesViewer viewer;

	public BeforeSaveStrategy(PropertiesViewer viewer) {
		this.viewer = viewer;
	}

	public void beforeSave(ExtCoreBean bean) throws RemoteException {
		GuiLogger.debug(BeforeSaveStrategy.class, "before save of type " + viewer.getBeanType());
		if (bean.getName() != null) {
			bean.setName(bean.getName().trim());
		}
		if (bean.getDescription() != null) {
			bean.setDescription(bean.getDescription().trim());
		}
	}
}
