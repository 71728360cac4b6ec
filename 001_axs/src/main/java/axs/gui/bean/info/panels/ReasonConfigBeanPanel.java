package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.ActionComboEditor;
import axs.gui.bean.editors.combo.ReasonTransactionTypeComboEditor;
import axs.gui.bean.editors.text.ReasonCodeEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a reason: its code, the type of the transactions it goes with and the action it starts.
 */
public class ReasonConfigBeanPanel extends ConfigBeanPanel {

	public ReasonConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("code", "Reason.code", ReasonCodeEditor.class);
		addProperty("transactionType", "Reason.transactionType", ReasonTransactionTypeComboEditor.class, NOT_REQUIRED);
		addProperty("actionId", "Reason.action", ActionComboEditor.class, NOT_REQUIRED);
	}
}
