/*
 * Bean info for type 11 whose single configuration panel adds one property after the inherited
 * ones: PIVA, edited with VatCompanyFieldEditor and marked NOT_REQUIRED.
 */
package axs.gui.bean.info;

import axs.gui.bean.editors.text.VatCompanyFieldEditor;
import axs.gui.bean.info.panels.ConfigBeanPanel;

import java.beans.IntrospectionException;

public class CompanyBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 11;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this) {
			@Override
			protected void addProperties() throws IntrospectionException {
				super.addProperties();
				addProperty("PIVA", "Company.vat", VatCompanyFieldEditor.class, NOT_REQUIRED);
			}
		});
	}
}
