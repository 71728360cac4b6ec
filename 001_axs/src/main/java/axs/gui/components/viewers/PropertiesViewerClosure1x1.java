package axs.gui.components.viewers;

import axs.gui.bean.storage.PropertiesViewerBackend;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;

/**
 * Writes the bean of the viewer: stores the values of the editors into it,
 * runs the before-save strategy, writes it to the server, takes the id it
 * was given and runs the after-save steps.
 */
class PropertiesViewerClosure1x1 implements PropertiesViewerBackend.Writer {

	final PropertiesViewer viewer;

	PropertiesViewerClosure1x1(PropertiesViewer viewer) {
		this.viewer = viewer;
	}

	public Object write(ExtCoreBean bean) throws RemoteException {
		if (!PropertiesViewer.access$200(viewer)) {
			return Boolean.FALSE;
		}
		PropertiesViewer.access$400(viewer, bean);
		BaseDescriptor descriptor = ServiceManager.instance().writeBean(bean);
		if (descriptor != null) {
			PropertiesViewer.access$502(viewer, descriptor.getId());
		}
		PropertiesViewer.access$900(viewer, null);
		PropertiesViewer.access$600(viewer);
		return Boolean.TRUE;
	}
}
