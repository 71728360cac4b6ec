/*
 * Control-tab panel for this lock type that offers only the recent events list. addProperties adds
 * it when the lastEvents view right is held and otherwise leaves the panel empty. getBeanClass
 * returns ControlInfoBean, as BasicControlBeanPanel does.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.LastEventsEditor;
import axs.gui.bean.info.ObjectBeanInfo;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class ExtMechatronicsLockControlBeanPanel extends PanelBeanInfo implements ProfileConstants {

	public ExtMechatronicsLockControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo );
	}

	public Class getBeanClass() {
		return axs.wsm.beans.ControlInfoBean.class;
	}
	
	protected void addProperties( ) throws IntrospectionException{
		
		if (hasRight("panel.controlsPanel.lastEvents.view"))
			addProperty("recentEvents", "lastEvents", LastEventsEditor.class, 
       			1 );
		
	}
	
	
	
	public String getPanelName(){return "controlsPanel";};
	
}
