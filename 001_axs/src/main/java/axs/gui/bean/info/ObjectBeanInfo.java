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
	private short kind;

	public abstract short getBeanType();

	/**
	 * Sets the type of the object shown, for the bean infos that serve the several types of one bean class.
	 */
	public void setKind(short kind) {
		this.kind = kind;
	}

	protected short getKind(short beanType) {
		return kind != 0 ? kind : beanType;
	}

	/**
	 * Adds the panels of the object type by calling {@link #addPanel(PanelBeanInfo)}.
	 */
	protected abstract void addPanels();

	public Class getBeanClass() {
		return BeanMetaData.extBeanClass(getBeanType());
	}

	protected void addPanel(PanelBeanInfo panel) {
		panels.add(panel);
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
