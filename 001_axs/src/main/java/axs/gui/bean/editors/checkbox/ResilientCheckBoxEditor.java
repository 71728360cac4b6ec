/*
 * Shows the checkbox only when the edited gate's typology is a door surrogate or a non-controlled
 * gate. With no bean, or with any other typology, the checkbox stays hidden.
 */
package axs.gui.bean.editors.checkbox;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.object.beans.GateBean;
import axs.wsm.beans.ExtGateBean;

public class ResilientCheckBoxEditor extends CheckBoxEditor {
	
	public void build() {
		super.build();
		if (getBean() != null) {
			if (GateBean.isDoorSurrogate(((ExtGateBean) getBean()).getTypology()))
				setVisible(true);
			else if (GateBean.isNonControlledGate(((ExtGateBean) getBean()).getTypology()))				
				setVisible(true);
			else
				setVisible(false);			
		} else {
			setVisible(false);
		}
	}

}
