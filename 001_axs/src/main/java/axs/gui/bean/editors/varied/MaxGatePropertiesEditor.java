package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

/**
 * An Extension PropertiesEditor of TraxPropertiesEditor 
 * that shows only default properties for a MAXGATE.
 */
@SuppressWarnings("serial")
public class MaxGatePropertiesEditor extends TraxPropertiesEditor {

	@SuppressWarnings("unchecked")
	public MaxGatePropertiesEditor() {
		super(TraxBeanUtils.getMaxGateDefaultProperties());
	}
}
