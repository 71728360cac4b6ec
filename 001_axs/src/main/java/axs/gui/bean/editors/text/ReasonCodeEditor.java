/*
 * Number editor that rejects an empty value and any reason code parsing to zero.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;

/**
 * The Widget is a GenericNumberTextEditor
 * 
 * 
 */
public class ReasonCodeEditor extends GenericNumberTextEditor
{
	@Override
	public boolean checkValidity() throws FormException
	{
		String value = textField.getText();
		// An empty field reports invalid with false instead of an exception.
		if (StringUtils.isEmptyString(value))
			return false;

		Integer toCheckValue = Integer.valueOf(value.trim());
		// Surrounding spaces are trimmed, so " 0 " also throws.
		if(toCheckValue == 0)
			throw new FormException("FormException.invalidReasonCode");
			
		return true;
	}
}
