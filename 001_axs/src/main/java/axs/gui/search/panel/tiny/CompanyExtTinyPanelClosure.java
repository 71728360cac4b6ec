/*
 * When the company combo fires, reloads the external company combo with the type 12 descriptors
 * that ServiceManager reads for a ContractorFilter limited to the chosen company. The list goes to
 * access$200 with that type even when it is empty.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.ContractorFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

class CompanyExtTinyPanelClosure implements ActionListener {

	final CompanyExtTinyPanel panel;

	CompanyExtTinyPanelClosure(CompanyExtTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		JComboBox companyCombo = CompanyExtTinyPanel.access$000(panel);
		JComboBox extCompanyCombo = CompanyExtTinyPanel.access$100(panel);
		BaseDescriptor company = (BaseDescriptor) companyCombo.getSelectedItem();
		List items = new ArrayList();
		// No selection, or an id of 0 or less, skips the query, so the second combo receives an
		// empty list.
		if (company != null && company.getId() > 0) {
			try {
				ContractorFilter filter = new ContractorFilter();
				filter.setCompanies(new Integer[] { Integer.valueOf(company.getId()) });
				items.addAll(ServiceManager.instance().readDescriptor((short) 12, filter));
			} catch (RemoteException ex) {
				GuiLogger.error(CompanyExtTinyPanel.class, "error loading external companies list");
				GuiLogger.printEx(ex);
			}
		}
		CompanyExtTinyPanel.access$200(panel, extCompanyCombo, (short) 12, items);
	}
}
