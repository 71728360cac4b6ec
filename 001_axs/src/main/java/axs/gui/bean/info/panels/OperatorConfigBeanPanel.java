/*
 * Describes the configuration tab of an operator. The inherited rows are followed by person
 * details, login and LDAP policy, login strategy, profile, visibility and LDA group, language and
 * looks, timeouts and expiry, enabled state, password rules and the password and system-user
 * links. A password-reset command is added as an additional property. That command is not bound to
 * a bean property, so it comes back from getAdditionalPropertyDescriptors rather than
 * getPropertyDescriptors.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.OperatorEnabledEditor;
import axs.gui.bean.editors.combo.LanguageComboEditor;
import axs.gui.bean.editors.combo.LdaGroupComboEditor;
import axs.gui.bean.editors.combo.OperatorLAFEditor;
import axs.gui.bean.editors.combo.OperatorLAFWebEditor;
import axs.gui.bean.editors.combo.OperatorLdapPolicyEditor;
import axs.gui.bean.editors.combo.OperatorLoginStrategyEditor;
import axs.gui.bean.editors.combo.OperatorPasswordExpiresComboEditor;
import axs.gui.bean.editors.combo.ProfileComboEditor;
import axs.gui.bean.editors.combo.VisibilityComboEditor;
import axs.gui.bean.editors.spinner.AccountExpiresSpinnerEditor;
import axs.gui.bean.editors.spinner.MinPasswordLengthSpinnerEditor;
import axs.gui.bean.editors.text.EmailStringEditor;
import axs.gui.bean.editors.text.OperatorActivityTimeoutEditor;
import axs.gui.bean.editors.text.OperatorLoginTextEditor;
import axs.gui.bean.editors.text.OperatorPasswordEditor;
import axs.gui.bean.editors.text.OperatorPasswordResetEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.varied.SystemUserOperatorEditor;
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
		// Inherited rows come first; the optional name and email rows follow.
		super.addProperties();
		addProperty("lastname", "User.surname", TextFieldEditor.class, NOT_REQUIRED);
		addProperty("firstname", "User.firstname", TextFieldEditor.class, NOT_REQUIRED);
		addProperty("email", "User.email", EmailStringEditor.class, NOT_REQUIRED);
		// NOT_SHAREABLE alone (8) leaves the login required but not shareable.
		addProperty("login", "Operator.login", OperatorLoginTextEditor.class, NOT_SHAREABLE);
		addProperty("ldapPolicy", "Operator.ldapPolicy", OperatorLdapPolicyEditor.class);
		addProperty("loginStrategy", "Operator.loginStrategy", OperatorLoginStrategyEditor.class);
		addProperty("profile", "Operator.profile", ProfileComboEditor.class);
		addProperty("visibility", "Operator.visibility", VisibilityComboEditor.class);
		addProperty("ldaGroup", "Operator.ldaGroup", LdaGroupComboEditor.class, NOT_REQUIRED);
		addProperty("language", "Operator.language", LanguageComboEditor.class);
		addProperty("preferredLAF", "Operator.preferredLAF", OperatorLAFEditor.class, NOT_REQUIRED);
		addProperty("preferredLAFWeb", "Operator.preferredLAFWeb", OperatorLAFWebEditor.class, NOT_REQUIRED);
		// Activity timeout, account expiry, enabled state, minimum password length and password
		// expiry all use flags 0, so each is required and shareable.
		addProperty("activityTimeout", "Operator.activityTimeout", OperatorActivityTimeoutEditor.class);
		addProperty("accountExpires", "Operator.accountExpires", AccountExpiresSpinnerEditor.class);
		addProperty("enabled", "enabled", OperatorEnabledEditor.class);
		addProperty("minPasswordLength", "Operator.minPasswordLength", MinPasswordLengthSpinnerEditor.class);
		addProperty("passwordExpires", "Operator.passwordExpires", OperatorPasswordExpiresComboEditor.class);
		// NOT_REQUIRED | NOT_SHAREABLE gives 4 | 8 = 12. Both tests in addProperty then succeed,
		// so the descriptor ends up with required false and shareable false. The system-user row
		// below gets the same result.
		addProperty("passwords", "Operator.password", OperatorPasswordEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
		addProperty("systemUserId", "Operator.systemUser", SystemUserOperatorEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
	}

	/**
	 * PanelBeanInfo calls this once per panel, right after addProperties during the first load.
	 */
	@Override
	protected void addAdditionalProperties() {
		// addFeature builds an AxsFeatureDescriptor from the name and the object type only, with
		// no bean class, so "passwordReset" need not exist as a bean property.
		addFeature("passwordReset", "Operator.passwordReset", OperatorPasswordResetEditor.class);
	}
}
