package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.OperatorEnabledEditor;
import axs.gui.bean.editors.combo.LanguageComboEditor;
import axs.gui.bean.editors.combo.OperatorLAFEditor;
import axs.gui.bean.editors.combo.OperatorLdapPolicyEditor;
import axs.gui.bean.editors.combo.OperatorLoginStrategyEditor;
import axs.gui.bean.editors.combo.ProfileComboEditor;
import axs.gui.bean.editors.combo.VisibilityComboEditor;
import axs.gui.bean.editors.text.EmailStringEditor;
import axs.gui.bean.editors.text.OperatorLoginTextEditor;
import axs.gui.bean.editors.text.OperatorPasswordEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of an operator: name and description, the person, the login and its password,
 * the profile (rights) and the visibility (objects seen), the language and the look of the workbench.
 */
public class OperatorConfigBeanPanel extends ConfigBeanPanel {

	public OperatorConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("lastname", "User.surname", TextFieldEditor.class, NOT_REQUIRED);
		addProperty("firstname", "User.firstname", TextFieldEditor.class, NOT_REQUIRED);
		addProperty("email", "User.email", EmailStringEditor.class, NOT_REQUIRED);
		addProperty("login", "Operator.login", OperatorLoginTextEditor.class, NOT_SHAREABLE);
		addProperty("ldapPolicy", "Operator.ldapPolicy", OperatorLdapPolicyEditor.class);
		addProperty("loginStrategy", "Operator.loginStrategy", OperatorLoginStrategyEditor.class);
		addProperty("profile", "Operator.profile", ProfileComboEditor.class);
		addProperty("visibility", "Operator.visibility", VisibilityComboEditor.class);
		addProperty("language", "Operator.language", LanguageComboEditor.class);
		addProperty("preferredLAF", "Operator.preferredLAF", OperatorLAFEditor.class, NOT_REQUIRED);
		addProperty("enabled", "enabled", OperatorEnabledEditor.class);
		addProperty("passwords", "Operator.password", OperatorPasswordEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
	}
}
