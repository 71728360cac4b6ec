/*
 * Builds property viewers for stored objects and handles related bean chores. Each viewer method
 * either reads the bean from the server through ServiceManager or, for id 0, creates a blank one
 * through BeanFactory, then hands it to ViewerManager with its descriptor or tree node. The cloned
 * and template variants read a bean, copy it with CloneUtils and reset its id to 0, the same value
 * this class uses for objects not yet stored. Other methods delete objects, report viewer errors,
 * build descriptors from beans and find per-type panel info classes by name.
 */
package axs.gui.managers;

import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.bean.info.panels.PanelBeanInfo;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;
import axs.util.CloneUtils;
import axs.util.exception.InvalidParametersException;
import axs.wsm.beans.BeanFactory;
import axs.wsm.beans.BeanMetaData;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ConfigurationBean;
import axs.wsm.beans.ExtAxsBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.CardDescriptor;
import axs.wsm.descriptor.ConfigurationDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.DescriptorFactory;

import java.rmi.RemoteException;

public class BeanManager {

	/**
	 * Package prefix for the info classes that getBeanInfo looks up by name.
	 */
	private static final String BEAN_INFO_PACKAGE = "axs.gui.bean.info.";

	public static PropertiesViewer getViewer(BaseDescriptor descriptor, boolean framed)
		throws RemoteException, RightException, InvalidParametersException {
		// Id 0 means a new object, so a blank bean of the descriptor's type is created; any other
		// id is read, and a missing object raises InvalidParametersException.
		ExtCoreBean bean = descriptor.getId() == 0 ? createBean(descriptor.getType()) : readBean(descriptor.getType(), descriptor.getId());
		// The configuration type comes from the descriptor, so it is set on the bean whether the
		// bean was created or read.
		if (bean instanceof ConfigurationBean && descriptor instanceof ConfigurationDescriptor) {
			((ConfigurationBean) bean).setConfigType(((ConfigurationDescriptor) descriptor).getConfigType());
		}
		return ViewerManager.getViewer(descriptor, bean, framed);
	}

	/**
	 * Opens a framed viewer with no descriptor for a stored object; an object that is not found
	 * raises InvalidParametersException.
	 */
	public static PropertiesViewer getViewer(short type, int id)
		throws RemoteException, RightException, InvalidParametersException {
		return ViewerManager.getViewer(null, readBean(type, id), true);
	}

	/**
	 * Wraps a bean the caller already holds, without reading anything from the server.
	 */
	public static PropertiesViewer getViewer(ExtCoreBean bean, boolean framed)
		throws RightException, InvalidParametersException {
		return ViewerManager.getViewer(null, bean, framed);
	}

	/**
	 * Uses a stored object as the starting point for a new one: the read bean is copied, its id is
	 * reset to 0, and the viewer opens unframed with no descriptor.
	 */
	public static PropertiesViewer getClonedViewer(BaseDescriptor descriptor)
		throws RemoteException, RightException, InvalidParametersException {
		ExtCoreBean clone = (ExtCoreBean) CloneUtils.clone(readBean(descriptor.getType(), descriptor.getId()));
		clone.setId(0);
		return ViewerManager.getViewer(null, clone, false);
	}

	public static PropertiesViewer getViewer(AxsTreeNode node, boolean framed)
		throws RemoteException, RightException, InvalidParametersException {
		// New nodes get a blank bean that setParent links to the node's parent; stored nodes are
		// read by type and id.
		ExtCoreBean bean = node.getId() == 0 ? createBean(node) : readBean(node.getType(), node.getId());
		return ViewerManager.getViewer(node, bean, framed);
	}

	public static PropertiesViewer getClonedViewer(AxsTreeNode node, AxsTreeNode cloningNode)
		throws RemoteException, RightException, InvalidParametersException {
		// The bean is read with cloningNode's type and id, but the viewer is opened with node, and
		// setParent is not called here.
		ExtCoreBean clone = (ExtCoreBean) CloneUtils.clone(readBean(cloningNode.getType(), cloningNode.getId()));
		clone.setId(0);
		return ViewerManager.getViewer(node, clone, false);
	}

	/**
	 * Reads the template with the node's type and templateId, copies it, resets the id and links
	 * the copy to the node's parent, so the new object starts with the template's values.
	 */
	public static PropertiesViewer getViewerFromTemplate(AxsTreeNode node, int templateId)
		throws RemoteException, RightException, InvalidParametersException {
		ExtCoreBean clone = (ExtCoreBean) CloneUtils.clone(readBean(node.getType(), templateId));
		clone.setId(0);
		setParent(clone, node);
		return ViewerManager.getViewer(node, clone, false);
	}

	private static ExtCoreBean createBean(AxsTreeNode node) throws InvalidParametersException {
		ExtCoreBean bean = createBean(node.getType());
		setParent(bean, node);
		return bean;
	}

	/**
	 * A ClassNotFoundException from BeanFactory for an unknown type is rethrown as
	 * InvalidParametersException with the same message.
	 */
	private static ExtCoreBean createBean(short type) throws InvalidParametersException {
		try {
			return BeanFactory.create(type);
		} catch (ClassNotFoundException e) {
			throw new InvalidParametersException(e.getMessage(), e);
		}
	}

	/**
	 * Links a bean to the tree node's parent. Nothing happens when there is no parent or the
	 * parent is a folder. An ExtAxsBean takes the parent id as both parent and object parent, and
	 * a StationDeviceBean takes it as its station only under a type 19 parent. Any other bean
	 * under a type 13 parent, including a station device there if it is not an ExtAxsBean, gets
	 * the parent id as its site.
	 */
	private static void setParent(ExtCoreBean bean, AxsTreeNode node) {
		AxsTreeNode parent = node.getParentNode();
		if (parent == null || parent.isFolder()) {
			return;
		}
		if (bean instanceof ExtAxsBean) {
			((ExtAxsBean) bean).setParentId(parent.getId());
			((ExtAxsBean) bean).setObjectParentId(parent.getId());
		} else if (bean instanceof StationDeviceBean && parent.getType() == 19) {
			((StationDeviceBean) bean).setStationId(parent.getId());
		} else if (parent.getType() == 13) {
			bean.setSite(parent.getId());
		}
	}

	/**
	 * Returns 0 for a null bean, an object parent id of 0, or an id the server has no controllable
	 * descriptor for; otherwise it returns the parent's type.
	 */
	public static short getParentType(ExtAxsBean bean) {
		if (bean == null || bean.getObjectParentId() == 0) {
			return 0;
		}
		ControllableDescriptor parent = ServiceManager.instance().getControllableDescriptor(bean.getObjectParentId());
		return parent == null ? 0 : parent.getType();
	}

	/**
	 * Fills a new descriptor of the bean's type from the bean's id, site, name and description; a
	 * card bean with a card descriptor also copies the card type, clear code, temporary card id
	 * and enabled flag.
	 */
	public static BaseDescriptor createDescriptorFor(ExtCoreBean bean) {
		BaseDescriptor descriptor = DescriptorFactory.create(bean.getType());
		descriptor.setId(bean.getId());
		descriptor.setSite(bean.getSite());
		descriptor.setName(bean.getName());
		descriptor.setDescription(bean.getDescription());
		if (bean instanceof CardBean && descriptor instanceof CardDescriptor) {
			CardBean card = (CardBean) bean;
			CardDescriptor cardDescriptor = (CardDescriptor) descriptor;
			cardDescriptor.setCardType(card.getCardType());
			cardDescriptor.setClearCode(card.getClearCode());
			cardDescriptor.setTemporaryCardId(card.getTemporaryCardId());
			cardDescriptor.setEnabled(card.isEnabled());
		}
		return descriptor;
	}

	/**
	 * Common read path: a null answer from the server becomes an InvalidParametersException naming
	 * the type and id, so callers of this method never get a null bean.
	 */
	private static ExtCoreBean readBean(short type, int id) throws RemoteException, InvalidParametersException {
		ExtCoreBean bean = ServiceManager.instance().readBean(id, type);
		if (bean == null) {
			throw new InvalidParametersException("object " + GuiUtils.typeToString(type) + " [" + id + "] not found");
		}
		return bean;
	}

	/**
	 * Closes the object's framed viewers first, then asks the server to delete it. A
	 * RemoteException is logged and shown to the operator with the message of the data error
	 * inside it, or with its own message when there is none, and the result is false.
	 */
	public static boolean deleteObject(short type, int id) {
		try {
			ViewerManager.forceCloseFramedViewers(id);
			return ServiceManager.instance().deleteBean(id, type);
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			DataException dataException = GuiUtils.extractDataException(ex);
			String message = dataException != null ? GuiUtils.getExceptionMessage(dataException) : ex.getMessage();
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.deleteFailed", message), ex);
			return false;
		}
	}

	/**
	 * Reports a viewer that failed to open. A RightException shows only the no-rights text. Other
	 * errors show the message of the contained data error, or else the throwable's own message,
	 * and fall back to toString when that message is null.
	 */
	public static void errorOpeningViewer(Throwable t) {
		GuiLogger.printEx(t);
		DataException dataException = GuiUtils.extractDataException(t);
		String message = dataException != null ? GuiUtils.getExceptionMessage(dataException) : t.getMessage();
		if (t instanceof RightException) {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.propertiesViewerFailed", ResourceManager.getString("Dialog.error.noRights")));
		} else {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.propertiesViewerFailed", message == null ? t.toString() : message), t);
		}
	}

	/**
	 * Returns an empty array when no info class exists for the bean or the operator lacks the view
	 * right on its type; otherwise the info is given the bean's type before its panels are read.
	 */
	public static PanelBeanInfo[] getBeanPanels(ExtCoreBean bean) {
		ObjectBeanInfo info = getBeanInfo(bean);
		if (info == null || !ServiceManager.instance().hasRight(bean.getType(), "view")) {
			return new PanelBeanInfo[0];
		}
		info.setObjectType(bean.getType());
		return info.getPanels();
	}

	/**
	 * Builds the info class name from the prefix, the simple name of the type's registered bean
	 * class (or of the bean's own class when none is registered), and Info. For example, an
	 * unregistered bean of class CardBean gives axs.gui.bean.info.CardBeanInfo. Any failure to
	 * load or construct it is logged as a warning and gives null.
	 */
	private static ObjectBeanInfo getBeanInfo(ExtCoreBean bean) {
		Class<?> beanClass = BeanMetaData.extBeanClass(bean.getType());
		String name = BEAN_INFO_PACKAGE + (beanClass != null ? beanClass : bean.getClass()).getSimpleName() + "Info";
		try {
			return (ObjectBeanInfo) Class.forName(name).getDeclaredConstructor().newInstance();
		} catch (Exception ex) {
			GuiLogger.warn(BeanManager.class, "no bean info " + name + ": " + ex);
			return null;
		}
	}

	public static AxsPropertyDescriptor[] getBeanProperties(PanelBeanInfo panel, ExtCoreBean bean) {
		return panel.getPropertyDescriptors();
	}

	public static IAxsFeatureDescriptor[] getAdditionalBeanProperties(PanelBeanInfo panel) {
		return panel.getAdditionalPropertyDescriptors();
	}
}
