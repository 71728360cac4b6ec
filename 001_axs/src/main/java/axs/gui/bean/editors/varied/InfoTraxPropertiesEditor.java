/*
 * Trax properties editor that starts from the defaults returned by
 * TraxBeanUtils.getInfoTraxDefaultProperties.
 */
package axs.gui.bean.editors.varied;

import axs.object.beans.TraxBeanUtils;

public class InfoTraxPropertiesEditor extends
		TraxPropertiesEditor {

	public InfoTraxPropertiesEditor() {
		super(TraxBeanUtils.getInfoTraxDefaultProperties());
	}
		
}
