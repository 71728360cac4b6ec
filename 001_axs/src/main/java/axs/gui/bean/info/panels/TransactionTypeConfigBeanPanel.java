package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.TransactionTypeEditor;
import axs.gui.bean.editors.text.TransactionKindTextEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a transaction type: the kinds of transactions (access control, time and attendance,
 * canteen, custom) it makes and the code of its kind.
 */
public class TransactionTypeConfigBeanPanel extends ConfigBeanPanel {

	public TransactionTypeConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("transactionMask", "TransactionType.transactionMask", TransactionTypeEditor.class);
		addProperty("kind", "TransactionType.kind", TransactionKindTextEditor.class, NOT_REQUIRED);
	}
}
