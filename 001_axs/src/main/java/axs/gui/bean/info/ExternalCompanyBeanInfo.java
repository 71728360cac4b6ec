/*
 * Declares bean type 12 with a single config panel, built inline from ConfigBeanPanel, that
 * appends four company properties after the base ones; no control or segregation panel is added.
 */
package axs.gui.bean.info;

import axs.gui.bean.editors.combo.ContractorComboEditor;
import axs.gui.bean.editors.combo.PrimaryCompanyComboEditor;
import axs.gui.bean.editors.text.VatExtCompanyFieldEditor;
import axs.gui.bean.editors.varied.ExtCompanyReferenceEditor;
import axs.gui.bean.info.panels.ConfigBeanPanel;

import java.beans.IntrospectionException;

public class ExternalCompanyBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 12;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this) {
			@Override
			protected void addProperties() throws IntrospectionException {
				super.addProperties();
				// PIVA and contractor pass NOT_REQUIRED, while company and companies use the
				// shorter overload without that flag.
				addProperty("PIVA", "Company.vat", VatExtCompanyFieldEditor.class, NOT_REQUIRED);
				addProperty("company", "ExternalCompany.company", PrimaryCompanyComboEditor.class);
				addProperty("companies", "ExternalCompany.companies", ExtCompanyReferenceEditor.class);
				addProperty("contractor", "ExternalCompany.contractor", ContractorComboEditor.class, NOT_REQUIRED);
			}
		});
	}
}
