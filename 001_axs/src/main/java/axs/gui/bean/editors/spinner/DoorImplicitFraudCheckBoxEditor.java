/*
 * Check box shown only for gate beans whose typology GateBean.isDoorSurrogate accepts. With no
 * bean it stays hidden.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.object.beans.GateBean;
import axs.wsm.beans.ExtGateBean;

public class DoorImplicitFraudCheckBoxEditor extends CheckBoxEditor {

	public void build() {
		super.build();

		if (getBean() != null) {
			ExtGateBean bean = (ExtGateBean)getBean();
			if (GateBean.isDoorSurrogate(bean.getTypology()))
				setVisible(true);
			else setVisible(false);
		}
		else setVisible(false);
	}

}
