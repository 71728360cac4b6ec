package axs.gui.components.viewers;

import axs.gui.bean.storage.PropertiesViewerBackend;
import axs.wsm.beans.ExtCoreBean;

import java.rmi.RemoteException;

/**
 * Gives the backend the bean to show in the viewer.
 */
class PropertiesViewerClosure4 implements PropertiesViewerBackend.Reader {

	final PropertiesViewer viewer;
	final ExtCoreBean bean;

	PropertiesViewerClosure4(PropertiesViewer viewer, ExtCoreBean bean) {
		this.viewer = viewer;
		this.bean = bean;
	}

	public ExtCoreBean read() throws RemoteException {
		return bean;
	}
}
