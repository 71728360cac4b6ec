/*
 * Function keys editor with four keys, codes 97 to 100, whatever the bean type. Its type list
 * inserts the no-transit reason item, id 156, right after the plain reason type.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class KeyboardFunctionsKeysEditor extends FunctionsKeysEditor {

	/**
	 * Only key 1, 2, 3 and 4 can be "No-transit reason list".
	 */
	protected final IdItem typeReasonNoTransit = new IdItem(156, ResourceManager.getString("Reason.no.transit"));
	
	private final byte[] keys = {
			97,
			98,
			99,
			100
	};
	
	@Override
	protected int getConfigurableKeysNumber(short beanType) {
		return keys.length;
	}
	
	@Override
	protected byte[] getKeys() {
		return keys;
	}
	
	@Override
	protected IdItem[] getTypes() {
		return new IdItem[] {
				typeNone,
				typeReason,
				typeReasonNoTransit,
				typeEnquiry,
				typeSwipeConversion,
				typeArbitraryReason
		};
	}
	
}
