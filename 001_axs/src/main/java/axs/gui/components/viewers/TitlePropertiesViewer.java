package axs.gui.components.viewers;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;

import java.rmi.RemoteException;

/**
 * Title of a viewer: the type of the object and its name,
 * or the type and "new" for an object not saved yet.
 */
public class TitlePropertiesViewer {

	private final ExtCoreBean bean;

	private final short beanType;

	public TitlePropertiesViewer(ExtCoreBean bean, short beanType) {
		this.bean = bean;
		this.beanType = beanType;
	}

	public String getTitle() {
		String type = GuiUtils.typeToString(beanType);
		if (bean == null || BeanUtils.isNew(bean)) {
			return ResourceManager.getString("Viewer.title.new", new Object[]{ type });
		}
		if (checkDeviceDisused(bean)) {
			return ResourceManager.getString("Viewer.title.disused", new Object[]{ type, bean.getName() });
		}
		return ResourceManager.getString("Viewer.title", new Object[]{ type, bean.getName() });
	}

	/**
	 * @return <tt>true</tt> if the object is a device that is no longer used
	 */
	public static boolean checkDeviceDisused(ExtCoreBean bean) {
		if (bean == null || BeanUtils.isNew(bean)) {
			return false;
		}
		try {
			BaseDescriptor descriptor = ServiceManager.instance().getDescriptor(bean.getType(), bean.getId());
			return descriptor instanceof ControllableDescriptor && ((ControllableDescriptor) descriptor).isDisused();
		}
		catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return false;
		}
	}
}
