/*
 * Acronym editor that requires decimal digits and stores values padded with '0' to exactly three
 * characters. Both checkValidity and setValue apply the padding.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;
import axs.util.TextUtils;

public class S81AcronymTextEditor extends AcronymTextEditor
{
	private static final int THREE_CYPHERS = 3;

	public boolean checkValidity() throws FormException
	{
		if( !super.checkValidity() )
			return false;

		String value = textField.getText().trim();

		// Checked after trimming, so surrounding spaces do not cause a rejection.
		if( !TextUtils.isDec(value) )
			throw new FormException("FormException.onlyCiphers");

		if( value.length() < THREE_CYPHERS )
		{
			// Shorter values are padded and written back to the field through super.setValue,
			// which skips this class's own setValue.
			value = TextUtils.addChars(value,THREE_CYPHERS,true,'0');
			super.setValue(value);
			return true;
		}

		if( value.length() == THREE_CYPHERS )
			return true;

		// More than three digits is out of range.
		throw new FormException("FormException.invalidRange",new Object[]{ResourceManager.getString("Device.acronym"),"001","999"});
	}

	public void setValue(Object value)
	{
		// Null becomes an empty string before padding.
		String s = value == null ? "" : ((String) value).trim();
		
		super.setValue(TextUtils.addChars(s, THREE_CYPHERS, true, '0'));
	}
}
