package axs.gui.bean.info;

import axs.gui.bean.info.panels.PanelBeanInfo;
import axs.wsm.beans.BeanMetaData;

import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes how an object type is shown in the properties viewer: the bean type and its panels (tabs).
 */
public abstract class ObjectBeanInfo extends SimpleBeanInfo {
	private final List<PanelBeanInfo> panels = new ArrayList<PanelBeanInfo>();
	private boolean inited = false;
	private short objectType;

	public abstract short getBeanType();

	/**
	 * The type of the object shown, one of the types of the bean class.
	 */
	public short getObjectType() {
		return objectType != 0 ? objectType : getBeanType();
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	/**
	 * Adds the panels of the object type by calling {@link #addPanel(PanelBeanInfo)}.
	 */
	protected abstract void addPanels();

	public Class getBeanClass() {
		return BeanMetaData.extBeanClass(getBeanType());
	}

	protected void addPanel(PanelBeanInfo panel) {
		panels.add("controlsPanel".equals(panel.getPanelName()) ? 0 : panels.size(), panel);
	}

	public synchronized PanelBeanInfo[] getPanels() {
		if (!inited) {
			inited = true;
			addPanels();
		}
		return panels.toArray(new PanelBeanInfo[panels.size()]);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[beanType=" + getBeanType() + "]";
	}
}
