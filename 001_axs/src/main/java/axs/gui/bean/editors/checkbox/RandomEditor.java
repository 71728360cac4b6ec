/*
 * Shows this checkbox only for beans of type 32 whose typology has the Capability.RANDOM flag, and
 * hides it for every other bean type.
 */
package axs.gui.bean.editors.checkbox;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

public class RandomEditor extends CheckBoxEditor {
	
	public void build() {
		super.build();
		if (getBeanType() != 32)
			setVisible(false);
		else
			setVisible(Capability.is(((ExtFieldDeviceBean) getBean()).getTypology(), Capability.RANDOM));
	}

}
