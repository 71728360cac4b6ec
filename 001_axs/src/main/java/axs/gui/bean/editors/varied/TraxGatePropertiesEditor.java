/*
 * Trax properties editor preloaded with the gate default properties instead of the general default
 * list.
 */
package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

public class TraxGatePropertiesEditor extends TraxPropertiesEditor {

	/**
	 * Standard Constructor
	 */
	public TraxGatePropertiesEditor() {
		super(TraxBeanUtils.getTraxGateDefaultProperties());
	}

}
