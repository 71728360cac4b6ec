package axs.gui.components.viewers;

import axs.gui.apps.TreeApplication;
import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.ViewerManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;

/**
 * Work done after the bean of a viewer has been written to the server:
 * a new object opened from a tree node gives its descriptor to the node,
 * a new object in a viewer window makes the selected application reload what it shows.
 */
public class AfterSaveStrategy {

	private final PropertiesViewer viewer;

	public AfterSaveStrategy(PropertiesViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * The bean has just been created.
	 */
	public void afterSave() throws RemoteException {
		GuiLogger.info(AfterSaveStrategy.class, "created object " + viewer.getBeanId() + " of type " + viewer.getBeanType());
		IAxsApplication application = ApplicationManager.getSelected();
		if (viewer.isFramed()) {
			if (application != null) {
				application.refresh();
			}
			return;
		}
		updateNode(application, "created");
	}

	/**
	 * The bean has been changed.
	 */
	public void afterUpdate() throws RemoteException {
		GuiLogger.info(AfterSaveStrategy.class, "updated object " + viewer.getBeanId() + " of type " + viewer.getBeanType());
		if (!viewer.isFramed()) {
			updateNode(ApplicationManager.getSelected(), "updated");
		}
	}

	private void updateNode(IAxsApplication application, String what) throws RemoteException {
		Object reference = ViewerManager.getReference(viewer);
		if (!(reference instanceof AxsTreeNode)) {
			return;
		}
		AxsTreeNode node = (AxsTreeNode) reference;
		Descriptor descriptor = (Descriptor) ServiceManager.instance().getDescriptor(viewer.getBeanType(), viewer.getBeanId());
		if (descriptor == null) {
			GuiLogger.error(AfterSaveStrategy.class, "descriptor of " + what + " object " + viewer.getBeanId() + " not found");
			return;
		}
		node.setDescriptor(descriptor);
		if (application instanceof TreeApplication) {
			((TreeApplication) application).nodeChanged(node);
		}
	}
}
