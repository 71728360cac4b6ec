/*
 * Forces the end-validity picker to read-only, even when editing is asked for, when the bean type
 * is 47 and the bean is an assigned card of type 4 or 5.
 */
package axs.gui.bean.editors.text;

import axs.wsm.beans.CardBean;

public class EndValidityCardDateTimePickerEditor extends EndValidityDateTimePickerEditor
{
	public void setReadOnly(boolean readOnly) {
		if(!readOnly && getBean() != null && getBeanType() == 47){
			CardBean bean = (CardBean) getBean();
			final byte cardType = bean.getCardType();
			if(bean.isAssigned() && (cardType == 4 || cardType == 5)){
				readOnly = true;
			}
		}
		super.setReadOnly(readOnly);
	}
}
