package axs.gui.components.viewers;

import axs.gui.bean.storage.PropertiesViewerBackend;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;

import java.rmi.RemoteException;

/**
 * Reads again from the server the bean shown by the viewer.
 */
class PropertiesViewerClosure3 implements PropertiesViewerBackend.Reader {

	final PropertiesViewer viewer;

	PropertiesViewerClosure3(PropertiesViewer viewer) {
		this.viewer = viewer;
	}

	public ExtCoreBean read() throws RemoteException {
		return ServiceManager.instance().readBean(viewer.getBeanId(), viewer.getBeanType());
	}
}
