/*
 * Chooses how often an operator's password expires, from five fixed IdItem choices. The combo is
 * shown only when there is no bean or the bean's LDAP policy is 0; setValue recomputes this every
 * time a value is loaded. arm attaches one shared listener to the ldapPolicy editor's value
 * changes and destroy detaches it, each guarded by isArmed.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.wsm.beans.OperatorBean;

import java.beans.PropertyChangeListener;

public class OperatorPasswordExpiresComboEditor extends IdItemComboEditor {

	/**
	 * A single listener instance is kept so destroy removes exactly what arm added.
	 */
	private final PropertyChangeListener ldapPolicyListener = new OperatorPasswordExpiresComboEditorClosure(this);

	/**
	 * Listed by period length, but the ids are not in order: 0, 2, 1, 4, 5.
	 */
	private static Object[] values = {
			new IdItem(0, ResourceManager.getString("Operator.passwordNeverExpires")),
			new IdItem(2, ResourceManager.getString("Operator.passwordExpiresEveryWeek")),
			new IdItem(1, ResourceManager.getString("Operator.passwordExpiresEveryMonth")),
			new IdItem(4, ResourceManager.getString("Operator.passwordExpiresEveryThreeMonths")),
			new IdItem(5, ResourceManager.getString("Operator.passwordExpiresEverySixMonths")) };

	public void arm() {
		// The guard prevents a second registration when arm runs again while already armed.
		if (!isArmed()) {
			PropertyEditor control = getEditor("ldapPolicy");
			if (control != null) {
				control.addPropertyChangeListener(ldapPolicyListener, "value");
			}
		}
		super.arm();
	}

	public void destroy() {
		if (isArmed()) {
			PropertyEditor control = getEditor("ldapPolicy");
			if (control != null) {
				control.removePropertyChangeListener(ldapPolicyListener, "value");
			}
		}
		super.destroy();
	}

	/**
	 * @see axs.gui.bean.editors.combo.IdItemComboEditor#getComboValues()
	 */
	protected Object[] getComboValues() {
		return values;
	}

	protected int getPreferredWidth() {
		return 160;
	}

	public void setValue(Object value) {
		OperatorBean bean = (OperatorBean) getBean();
		// Example: an LDAP policy of 1 hides the combo, yet the value is still passed to
		// super.setValue.
		boolean visible = bean == null || bean.getLdapPolicy() == 0;
		setVisible(visible);
		super.setValue(value);
	}

}
