/*
 * Builds the configuration panel of a user, choosing its rows and editors by the number
 * getBeanType returns. Types 28 and 29 get extra rows for pool, structures, safety, optional key,
 * typology, sex, country and province. Type 29 alone also gets an external company row, and type
 * 33 switches the description and email editors. Any other type gets only the common rows.
 * getPanelName names the panel configurationPanel.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.SafetyCheckBoxEditor;
import axs.gui.bean.editors.button.SexEditor;
import axs.gui.bean.editors.checkbox.UserEnabledEditor;
import axs.gui.bean.editors.combo.CompanyChangerComboEditor;
import axs.gui.bean.editors.combo.CountryComboEditor;
import axs.gui.bean.editors.combo.DepartmentComboEditor;
import axs.gui.bean.editors.combo.ExternalCompanyComboEditor;
import axs.gui.bean.editors.combo.InternalUserCompanyComboEditor;
import axs.gui.bean.editors.combo.ProvinceComboEditor;
import axs.gui.bean.editors.combo.UserCompanyComboEditor;
import axs.gui.bean.editors.combo.UserPoolComboEditor;
import axs.gui.bean.editors.combo.UserTypeComboEditor;
import axs.gui.bean.editors.text.DescriptionTextEditor;
import axs.gui.bean.editors.text.DescriptionVisitorTextEditor;
import axs.gui.bean.editors.text.EmailStringEditor;
import axs.gui.bean.editors.text.EmailVisitorStringEditor;
import axs.gui.bean.editors.text.OptionalKeyExternalTextEditor;
import axs.gui.bean.editors.text.OptionalKeyInternalTextEditor;
import axs.gui.bean.editors.text.ShortNameTextEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.text.UserIdentifierTextEditor;
import axs.gui.bean.editors.varied.FunctStructureAttributeEditor;
import axs.gui.bean.editors.varied.OrgStructureAttributeEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The personal data of a user (employee, external user, visitor): last name, first name,
 * short name (made of them), identifier, company (also the segregation company of the user),
 * department and whether the user is enabled.
 */
public class UserConfigBeanPanel extends PanelBeanInfo {

	public UserConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The flag is true only for bean type 33 and is read twice, to pick the description editor
		// and the email editor.
		boolean visitor = getBeanType() == 33;
		addProperty("lastname", "User.surname", TextFieldEditor.class);
		addProperty("firstname", "User.firstname", TextFieldEditor.class);
		addProperty("shortName", "User.shortName", ShortNameTextEditor.class, NOT_REQUIRED);
		addProperty("identifier", "User.identifier", UserIdentifierTextEditor.class);
		addProperty("description", "description", visitor ? DescriptionVisitorTextEditor.class : DescriptionTextEditor.class, NOT_REQUIRED);
		// A nested ternary picks the company editor: 28 gives InternalUserCompanyComboEditor, 29
		// gives CompanyChangerComboEditor, and any other type, 33 included, gives
		// UserCompanyComboEditor.
		addProperty("company", "User.company", getBeanType() == 28 ? InternalUserCompanyComboEditor.class
				: getBeanType() == 29 ? CompanyChangerComboEditor.class : UserCompanyComboEditor.class, NOT_REQUIRED);
		// Only type 29 gets the externalCompany row, registered right after company.
		if (getBeanType() == 29) {
			addProperty("externalCompany", "User.externalCompany", ExternalCompanyComboEditor.class, NOT_REQUIRED);
		}
		addProperty("departmentId", "User.department", DepartmentComboEditor.class, NOT_REQUIRED);
		// The same 28-or-29 test guards two blocks, split so that email and enabled are registered
		// between them.
		if (getBeanType() == 28 || getBeanType() == 29) {
			addProperty("userPoolId", "User.userPool", UserPoolComboEditor.class, NOT_REQUIRED);
			addProperty("organizationalStructure", "User.organizationalStructure", OrgStructureAttributeEditor.class, NOT_REQUIRED);
			addProperty("functionalStructure", "User.functionalStructure", FunctStructureAttributeEditor.class, NOT_REQUIRED);
		}
		addProperty("email", "User.email", visitor ? EmailVisitorStringEditor.class : EmailStringEditor.class, NOT_REQUIRED);
		// enabled is the last row every type gets, and it is one of only four rows here not
		// flagged NOT_REQUIRED, with lastname, firstname and identifier.
		addProperty("enabled", "enabled", UserEnabledEditor.class);
		if (getBeanType() == 28 || getBeanType() == 29) {
			addProperty("safety", "User.safety", SafetyCheckBoxEditor.class, NOT_REQUIRED);
			// optionalKey is shown under the User.sofiNumber key, and its editor depends on the
			// type: 28 gets the internal editor, 29 the external one. It is the only row in this
			// panel flagged NOT_SHAREABLE.
			addProperty("optionalKey", "User.sofiNumber",
					getBeanType() == 28 ? OptionalKeyInternalTextEditor.class : OptionalKeyExternalTextEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
			addProperty("userTypeId", "User.typology", UserTypeComboEditor.class, NOT_REQUIRED);
			addProperty("sex", "User.sex", SexEditor.class, NOT_REQUIRED);
			addProperty("country", "User.country", CountryComboEditor.class, NOT_REQUIRED);
			addProperty("province", "User.province", ProvinceComboEditor.class, NOT_REQUIRED);
		}
	}

	@Override
	public String getPanelName() {
		return "configurationPanel";
	}
}
