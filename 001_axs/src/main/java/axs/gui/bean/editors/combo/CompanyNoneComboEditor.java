/*
 * Company combo that, after the normal change handling, reloads the sibling contractor combo when
 * the edited bean has type 12.
 */
package axs.gui.bean.editors.combo;

import axs.wsm.beans.ExtCoreBean;

public class CompanyNoneComboEditor extends CompanyComboEditor
{
	protected void comboValueChanged()
	{
		super.comboValueChanged();

		ExtCoreBean bean = (ExtCoreBean) getBean();
		// A null bean or any other type skips the reload.
		if(bean!=null && bean.getType()==12)
		{
			ContractorComboEditor contractorEditor = (ContractorComboEditor) getEditor("contractor");
			contractorEditor.companyChanged();
		}
	}
}
