/*
 * Function keys editor for legacy devices, where the bean type decides how many keys can be
 * configured and which key types are offered. Ten key codes are defined, and every count
 * getConfigurableKeysNumber returns is at most ten. checkValidity adds one rule on top of the
 * superclass checks: when the sibling link settings editor holds a modem link, no configured key
 * may have type 56.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.LinkSettings;

public class LegacyDeviceKeyboardFunctionsKeysEditor extends FunctionsKeysEditor {

	private final int TSTA31_DEVICE_KEYS_NUMBER = 5;
	private final int ETH_CHORUS_DEVICE_KEYS_NUMBER = 5;
	private final int FT_DEVICE_KEYS_NUMBER = 4;
	private final int X1_DEVICE_KEYS_NUMBER = 10;
	private final int GONGP3_DEVICE_KEYS_NUMBER = 6;
	private final int ISOCLASS_DEVICE_KEYS_NUMBER = 6;
	private final int ISOTECH_DEVICE_KEYS_NUMBER = 6;
	private final int SUPERTRAX_LITE_KEYS_NUMBER = 10;
	private final int X0_DEVICE_KEYS_NUMBER = 0;
	private final int SECURITY_X1_DEVICE_KEYS_NUMBER = 10;
	private final int AX_DOOR_KEYS_NUMBER = 5;
	private final int SUPERGLASS4_KEYS_NUMBER = 10;
	private final int X3_KEYS_NUMBER = 10;
	private final int SIKU_KEYS_NUMBER = 6;
	
	private final byte[] keys = {
			97,
			98,
			99,
			100,
			53,
			102,
			103,
			104,
			105,
			106
	};
	
	@Override
	protected byte[] getKeys() {
		return keys;
	}
	
	@Override
	protected IdItem[] getTypes() {
		// only for some devices the "Arbitrary Reason" type is compatible
		short beanType = getBeanType();
		// Fifteen bean types (131, 152, 160, 187, 195, 207, 208 and 243 to 250) get swipe
		// conversion and arbitrary reason in addition to none, reason and enquiry; any other type,
		// such as 69, gets only the three basic ones.
		if (beanType == 131 || beanType == 160 || beanType == 152 || beanType == 187 || beanType == 207 || beanType == 208 || beanType == 195 || beanType == 243 || beanType == 244 || beanType == 245 || beanType == 246
			 || beanType == 247 || beanType == 248 || beanType == 249 || beanType == 250)
			return new IdItem[] {
					typeNone,
					typeReason,
					typeEnquiry,
					typeSwipeConversion,
					typeArbitraryReason
			};
		else
			return new IdItem[] {
					typeNone,
					typeReason,
					typeEnquiry
			};
	}
	
	/**
	 * Unknown bean types fall through to 0, as do 154 and 242, so they have no configurable keys;
	 * for example, 69 returns 4 and 243 returns 10.
	 */
	@Override
	protected int getConfigurableKeysNumber(short beanType) {
		
		//Functions Keys
		if(beanType == 64)
			return TSTA31_DEVICE_KEYS_NUMBER;
		if(beanType == 92)
			return ETH_CHORUS_DEVICE_KEYS_NUMBER;
		if(beanType == 69)
			return FT_DEVICE_KEYS_NUMBER;
		
		if(beanType == 131)
			return X1_DEVICE_KEYS_NUMBER;
		if(beanType == 132)
			return ISOCLASS_DEVICE_KEYS_NUMBER;
		if(beanType == 170)
			return GONGP3_DEVICE_KEYS_NUMBER;
		if(beanType == 168)
			return ISOTECH_DEVICE_KEYS_NUMBER;
		if(beanType == 152)
			return X1_DEVICE_KEYS_NUMBER;
		if(beanType == 154)
		 	return X0_DEVICE_KEYS_NUMBER;

		if(beanType == 195)
			return X1_DEVICE_KEYS_NUMBER;
		
		if(beanType == 187)
			return SUPERTRAX_LITE_KEYS_NUMBER;
		if(beanType == 207)
			return SECURITY_X1_DEVICE_KEYS_NUMBER;
		if(beanType == 208)
			return SECURITY_X1_DEVICE_KEYS_NUMBER;
		
		// keys number for X3 family
		if(beanType == 160)
			return X3_KEYS_NUMBER;
		
		if(beanType == 167)
			return AX_DOOR_KEYS_NUMBER;
		
		if(beanType == 222)
			return GONGP3_DEVICE_KEYS_NUMBER;
		
		if(beanType == 241)
			return AX_DOOR_KEYS_NUMBER;
		if(beanType == 242)
			return 0;
		
		// Keys number for Superglass4 V2 family
		if(beanType == 243)
			return SUPERGLASS4_KEYS_NUMBER;
		if(beanType == 244)
			return SUPERGLASS4_KEYS_NUMBER;
		if(beanType == 245)
			return SUPERGLASS4_KEYS_NUMBER;
		if(beanType == 246)
			return SUPERGLASS4_KEYS_NUMBER;
		if(beanType == 247)
			return SUPERGLASS4_KEYS_NUMBER;
		if(beanType == 248)
			return SUPERGLASS4_KEYS_NUMBER;
		if(beanType == 249)
			return SUPERGLASS4_KEYS_NUMBER;
		if(beanType == 250)
			return SUPERGLASS4_KEYS_NUMBER;
		
		return 0;
	}
	
	@Override
	public boolean checkValidity() throws FormException {
		boolean res = super.checkValidity();
		// if a modem link is selected, then function key type 56 is not allowed
		PropertyEditor linkEditor = getEditor("linkSettings");
		// Without a link settings editor, the superclass result is returned unchanged.
		if(linkEditor != null) {
			LinkSettings rs = (LinkSettings)linkEditor.getValue();
			if(!rs.isModem())
				return res;
			// The loop relies on typeCombos holding at least as many combos as the configurable
			// key count. With bean type 64 and a modem link, combos 0 to 4 are checked, and the
			// first with type 56 raises the exception.
			for(int i = 0; i < getConfigurableKeysNumber(getBeanType()); i++) {
				IdItem typeItem = (IdItem)typeCombos.get(i).getSelectedItem();
				if(typeItem != null && typeItem.getId() == 56)
					throw new FormException("FormException.invalidFunctionKeyForModem");
			}
		}
		return res;
	}
	
}
