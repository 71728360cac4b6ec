/*
 * Hides this checkbox for beans of type 32 whose typology has the NO_VERSUS capability. Any
 * failure while reading the bean leaves it visible.
 */
package axs.gui.bean.editors.button;

import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

public class SwipeFilterDropVersusEditor extends CheckBoxEditor {

	public void build() {
		super.build();

		// only field device
		if (getBeanType() != 32) {
			return;
		}

		try {
			ExtFieldDeviceBean bean = (ExtFieldDeviceBean) getBean();
			setVisible(Capability.isNot(bean.getTypology(), Capability.NO_VERSUS));
		} catch (Exception ex) {
			setVisible(true);
		}
	}
}
