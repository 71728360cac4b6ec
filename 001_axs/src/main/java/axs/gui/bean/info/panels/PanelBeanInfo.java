/*
 * Base of every properties-viewer tab: subclasses list their rows by overriding addProperties and
 * addAdditionalProperties. Both lists are filled lazily, once, the first time either synchronized
 * getter calls load. From then on the getters return array copies of the same lists. The panel
 * name drives both the displayed title and the right checked for visibility.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsFeatureDescriptor;
import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.interfaces.IAxsFeatureDescriptor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;

import java.beans.IntrospectionException;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes one tab of the properties viewer: the bean properties it shows
 * (taken from the bean class) and the additional properties (not bound to a bean property).
 */
public abstract class PanelBeanInfo {
	/**
	 * Bit flags for addProperty's last argument, combined with "|". CONTROLLABLE and READ_ONLY
	 * switch a feature on; NOT_REQUIRED and NOT_SHAREABLE switch one off, so flags 0 means
	 * required and shareable.
	 */
	public static final int CONTROLLABLE = 1;
	public static final int READ_ONLY = 2;
	public static final int NOT_REQUIRED = 4;
	public static final int NOT_SHAREABLE = 8;

	private final ObjectBeanInfo objectBeanInfo;
	private final List<AxsPropertyDescriptor> properties = new ArrayList<AxsPropertyDescriptor>();
	private final List<IAxsFeatureDescriptor> additionalProperties = new ArrayList<IAxsFeatureDescriptor>();
	/**
	 * Guarded by the synchronized getters; once true, addProperties and addAdditionalProperties
	 * are never run again for this instance.
	 */
	private boolean loaded = false;

	public PanelBeanInfo(ObjectBeanInfo objectBeanInfo) {
		this.objectBeanInfo = objectBeanInfo;
	}

	public ObjectBeanInfo getObjectBeanInfo() {
		return objectBeanInfo;
	}

	public short getBeanType() {
		return objectBeanInfo.getObjectType();
	}

	public Class getBeanClass() {
		return objectBeanInfo.getBeanClass();
	}

	public abstract String getPanelName();

	public String getPanelDisplayName() {
		return ResourceManager.getString("panel." + getPanelName());
	}

	/**
	 * For the panel name "referencesPanel" this checks the right "panel.referencesPanel.view"
	 * against the bean type.
	 */
	public boolean isVisible(PropertiesViewer viewer) {
		return hasRight("panel." + getPanelName() + "." + "view");
	}

	protected boolean hasRight(String right) {
		return ServiceManager.instance().hasRight(getBeanType(), right);
	}

	protected abstract void addProperties() throws IntrospectionException;

	protected void addAdditionalProperties() {
	}

	/**
	 * Each call returns a new array in insertion order, so subclasses control row order by the
	 * order of their addProperty calls.
	 */
	public synchronized AxsPropertyDescriptor[] getPropertyDescriptors() {
		load();
		return properties.toArray(new AxsPropertyDescriptor[properties.size()]);
	}

	public synchronized IAxsFeatureDescriptor[] getAdditionalPropertyDescriptors() {
		load();
		return additionalProperties.toArray(new IAxsFeatureDescriptor[additionalProperties.size()]);
	}

	/**
	 * Called only from the synchronized getters, which keeps two threads from filling the lists
	 * twice.
	 */
	private void load() {
		if (loaded) {
			return;
		}
		// The flag is set before addProperties runs. A failing load is therefore not retried, and
		// any rows added before the IntrospectionException stay in the list.
		loaded = true;
		try {
			addProperties();
		} catch (IntrospectionException e) {
			GuiLogger.error(PanelBeanInfo.class, "unable to describe the properties of panel " + getPanelName());
			GuiLogger.printEx(e);
		}
		// Runs even when addProperties failed, so additional properties still appear after a
		// logged introspection error.
		addAdditionalProperties();
	}

	protected AxsPropertyDescriptor createPropertyDescriptor(String name) throws IntrospectionException {
		return new AxsPropertyDescriptor(name, getBeanClass(), objectBeanInfo.getObjectType());
	}

	protected AxsFeatureDescriptor createFeatureDescriptor(String name) {
		return new AxsFeatureDescriptor(name, objectBeanInfo.getObjectType());
	}

	protected void addProperty(AxsPropertyDescriptor pd) {
		properties.add(pd);
	}

	protected void addAdditionalProperty(IAxsFeatureDescriptor fd) {
		additionalProperties.add(fd);
	}

	protected AxsPropertyDescriptor addProperty(String name, String displayName, Class editorClass) throws IntrospectionException {
		return addProperty(name, displayName, editorClass, 0);
	}

	/**
	 * @param flags a combination of CONTROLLABLE, READ_ONLY, NOT_REQUIRED and NOT_SHAREABLE
	 */
	protected AxsPropertyDescriptor addProperty(String name, String displayName, Class editorClass, int flags) throws IntrospectionException {
		// The descriptor is built against the bean class and object type; an
		// IntrospectionException from it propagates to load, which stops the rest of
		// addProperties.
		AxsPropertyDescriptor pd = createPropertyDescriptor(name);
		pd.setPropertyEditorClass(editorClass);
		pd.setDisplayName(displayName);
		pd.setControllable((flags & CONTROLLABLE) != 0);
		pd.setReadOnly((flags & READ_ONLY) != 0);
		// Required is the inverse of NOT_REQUIRED. For flags 4, 4 & 4 = 4, so required is false;
		// for flags 2 (READ_ONLY), 2 & 4 = 0, so required stays true.
		pd.setRequired((flags & NOT_REQUIRED) == 0);
		pd.setShareable((flags & NOT_SHAREABLE) == 0);
		addProperty(pd);
		return pd;
	}

	/**
	 * Adds an additional property shown by the editor given.
	 */
	protected AxsFeatureDescriptor addFeature(String name, String displayName, Class editorClass) {
		AxsFeatureDescriptor fd = createFeatureDescriptor(name);
		fd.setPropertyEditorClass(editorClass);
		fd.setDisplayName(displayName);
		addAdditionalProperty(fd);
		return fd;
	}

	protected AxsPropertyDescriptor addCheckBox(String name, String displayName) throws IntrospectionException {
		return addProperty(name, displayName, CheckBoxEditor.class);
	}

	@Override
	public String toString() {
		return getPanelName() + "[" + objectBeanInfo + "]";
	}
}
