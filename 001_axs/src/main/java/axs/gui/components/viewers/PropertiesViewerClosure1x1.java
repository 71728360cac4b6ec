package axs.gui.components.viewers;

import axs.gui.bean.storage.PropertiesViewerBackend;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.swing.SwingUtilities;

/**
 * Writes the bean of the viewer: stores the values of the editors into it,
 * runs the before-save strategy, writes it to the server, takes the id it
 * was given and runs the after-save steps on the event thread.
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
		afterSave();
		return Boolean.TRUE;
	}

	private void afterSave() throws RemoteException {
		if (SwingUtilities.isEventDispatchThread()) {
			PropertiesViewer.access$600(viewer);
			return;
		}
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						PropertiesViewer.access$600(viewer);
					} catch (RemoteException e) {
						throw new IllegalStateException(e);
					}
				}
			});
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			if (e.getCause().getCause() instanceof RemoteException) {
				throw (RemoteException) e.getCause().getCause();
			}
			throw new IllegalStateException(e.getCause());
		}
	}
}
