package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.MechatronicsLockSwipeComboEditor;
import axs.gui.bean.editors.combo.TransactionTypeComboEditor;
import axs.gui.bean.editors.combo.ZoneComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a mechatronic lock: the transaction type of its swipes, the zones they lead to and the
 * directions it reads.
 */
public class MechatronicsLockConfigBeanPanel extends ConfigBeanPanel {

	public MechatronicsLockConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("transactionTypeMask", "Terminal.transactionType", TransactionTypeComboEditor.class);
		addProperty("zoneIn", "MechatronicsLock.zoneIn", ZoneComboEditor.class, NOT_REQUIRED);
		addProperty("zoneOut", "MechatronicsLock.zoneOut", ZoneComboEditor.class, NOT_REQUIRED);
		addProperty("swipeConversion", "MechatronicsLock.swipeConversion", MechatronicsLockSwipeComboEditor.class);
	}
}
