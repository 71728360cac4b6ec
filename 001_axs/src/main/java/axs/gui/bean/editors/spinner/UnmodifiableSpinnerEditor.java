/*
 * Hides the spinner unless the bean exists and BeanUtils reports it new; both setVisible and
 * setValue enforce this.
 */
package axs.gui.bean.editors.spinner;

import axs.wsm.beans.BeanUtils;

public abstract class UnmodifiableSpinnerEditor extends SpinnerEditor
{
	public void setVisible(boolean aFlag)
	{
		super.setVisible(isNew() ? aFlag : false);
	}
	
	private boolean isNew()
	{
		return getBean() != null && BeanUtils.isNew(getBean());
	}

	public void setValue(Object value)
	{
		if(!isNew()) setVisible(false);
		super.setValue(value);
	}
}
