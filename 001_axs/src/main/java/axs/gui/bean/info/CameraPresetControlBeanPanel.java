/*
 * Control-tab panel that behaves exactly like ControlBeanPanel, because its
 * addAdditionalProperties override only delegates to the parent.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;

public class CameraPresetControlBeanPanel extends ControlBeanPanel {

	public CameraPresetControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}	
	@Override
	protected void addAdditionalProperties() {
		super.addAdditionalProperties();
	}
	
}
