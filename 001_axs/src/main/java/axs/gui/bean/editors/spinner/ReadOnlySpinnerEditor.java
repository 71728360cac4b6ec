package axs.gui.bean.editors.spinner;

import axs.wsm.beans.BeanUtils;

/**
 * Editor il quale contiene come campo di input
 * uno spinner che può essere editato solo se il bean è nuovo.
 */
public abstract class ReadOnlySpinnerEditor extends SpinnerEditor {
	public ReadOnlySpinnerEditor(){}

	public void setReadOnly(boolean b){
		// Il campo può essere editato solo se il bean è nuovo
		if (!BeanUtils.isNew(getBean())){
			b = true;
		}
		super.setReadOnly(b);
	}
}
