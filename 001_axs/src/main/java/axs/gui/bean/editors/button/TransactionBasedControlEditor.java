/*
 * Labels a three-flag boolean array as transaction-based control settings, and prints each flag
 * next to its localized label.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.print.PrintUtils;
import axs.wsm.beans.ExtCoreBean;

public class TransactionBasedControlEditor extends BooleanArrayEditor {
	
	private final String TBC_ENABLED_STRING = "FMC.transactionBasedControlEnabled";
	
	private final String TBC_ALLOW_NULL_USERS_STRING = "FMC.transactionBasedControlAllowNullUsers";
	
	private final String TBC_IMPOSSIBLE_TA_CONTROL_STRING = "FMC.impossibleTaControlEnabled";

	/**
	 * The key order matches indexes 0 to 2 that print reads.
	 */
	protected String[] getLabels() {
		return new String[] {
				TBC_ENABLED_STRING, 
				TBC_ALLOW_NULL_USERS_STRING,
				TBC_IMPOSSIBLE_TA_CONTROL_STRING,
		};
	}
	
	public String print(ExtCoreBean bean, Object obj) {
		// Anything other than a boolean array goes to the superclass. A boolean array must hold at
		// least three entries, or the indexed reads below throw.
		if (! (obj instanceof boolean[]) ) {
			return super.print(bean, obj);
		}
		boolean[] values = (boolean[]) obj;
		StringBuffer buf = new StringBuffer();
		PrintUtils.add(buf, ResourceManager.getString(TBC_ENABLED_STRING), values[0]);
		PrintUtils.add(buf, ResourceManager.getString(TBC_ALLOW_NULL_USERS_STRING), values[1]);
		PrintUtils.add(buf, ResourceManager.getString(TBC_IMPOSSIBLE_TA_CONTROL_STRING), values[2]);
		PrintUtils.removeLastChar(buf);
		return buf.toString().trim();
	}
}
