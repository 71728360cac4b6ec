/*
 * Address editor that accepts an empty value when the property is optional and otherwise applies
 * the parent address validation.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

public class TraxMasterTextEditor  extends NetAddressTextEditor
{

	public boolean checkValidity() throws FormException
	{
		return ((String)getValue()).length() == 0 && !getProperty().isRequired() || super.checkValidity();
	}
}
