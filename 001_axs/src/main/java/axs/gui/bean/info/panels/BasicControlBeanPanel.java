/*
 * Abstract base for control-tab panels bound to ControlInfoBean. addProperties adds status, recent
 * events and remote commands, each gated by its own panel.controlsPanel view right and marked
 * controllable. ControlBeanPanel calls super.addProperties first, so these three precede its own
 * properties. The "controlsPanel" panel name matches the prefix of the rights checked here.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.editors.varied.LastEventsEditor;
import axs.gui.bean.editors.varied.StatusEditor;
import axs.gui.bean.editors.varied.SystemCommandsEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public abstract class BasicControlBeanPanel extends PanelBeanInfo implements ProfileConstants {
	public BasicControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}
	
	public Class getBeanClass() {
		return axs.wsm.beans.ControlInfoBean.class;
	}
	
	protected void addProperties() throws IntrospectionException {
		AxsPropertyDescriptor pd;
		// Each right is checked on its own, so a user lacking all three gets no properties from
		// this method.
		if (hasRight("panel.controlsPanel.status.view")) {	
			pd = createPropertyDescriptor("status");
			pd.setPropertyEditorClass(StatusEditor.class);
			pd.setDisplayName("status");
			pd.setControllable(true);
			addProperty(pd);
		}
		if (hasRight("panel.controlsPanel.lastEvents.view")) {
			pd = createPropertyDescriptor("recentEvents");
			pd.setPropertyEditorClass(LastEventsEditor.class);
			pd.setDisplayName("lastEvents");
			pd.setControllable(true);
			addProperty(pd);
		}
		if (hasRight("panel.controlsPanel.commands.view")) {
			pd = createPropertyDescriptor("remote");
			pd.setPropertyEditorClass(SystemCommandsEditor.class);
			pd.setDisplayName("commands");
			pd.setControllable(true);
			addProperty(pd);
		}
	}

	@Override
	public String getPanelName() {
		return "controlsPanel";
	}
}
