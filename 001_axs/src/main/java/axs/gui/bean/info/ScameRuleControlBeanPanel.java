/*
 * Control-tab panel that behaves exactly like ControlBeanPanel, because its override only calls
 * the parent addAdditionalProperties.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;

public class ScameRuleControlBeanPanel extends ControlBeanPanel {

	public ScameRuleControlBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}	
	@Override
	protected void addAdditionalProperties() {
		super.addAdditionalProperties();
	}
	
}
