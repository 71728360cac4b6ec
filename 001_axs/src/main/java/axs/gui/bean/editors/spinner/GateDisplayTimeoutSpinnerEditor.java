package axs.gui.bean.editors.spinner;

import axs.object.beans.GateBean;
import axs.wsm.beans.ExtGateBean;

/**
 * property editor basato sullo spinner AWT utilizzato per l'immissione del messaggio 
 * a video per i lettori non controllati.
 * 
 */
public class GateDisplayTimeoutSpinnerEditor extends SpinnerEditor {

	@Override
	public void build() {
		super.build();

		if (getBean() != null) {
			ExtGateBean bean = (ExtGateBean)getBean();
			if (GateBean.isNonControlledGate(bean.getTypology()))
				setVisible(true);
			else setVisible(false);
		}
		else setVisible(false);
	}
	
	public int getMinValue() {
		return 10;
	}
	
	public int getMaxValue() {
		return 125;
	}
	
}
