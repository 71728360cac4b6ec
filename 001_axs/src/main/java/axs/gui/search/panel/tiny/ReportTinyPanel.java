/*
 * Lists report layouts in the inherited combo and prints the chosen one on demand. The constructor
 * builds a filter from the owning search panel's bean type and company, which loadDescriptors
 * passes to the remote descriptor read. It also places a square print button in the first row.
 * Clicking that button either tells the user that no report is selected or starts a ReportWorker
 * that is given this panel.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.thread.ReportWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.ReportLayoutFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.JButton;

public class ReportTinyPanel extends BeanComboTinyPanel implements ActionListener {

	private static final long serialVersionUID = 6976063141876691734L;
	private JButton jasperReportPrintButton;
	public final SearchPanel searchPanel;
	private ReportLayoutFilter repLayFilter;

	public ReportTinyPanel(SearchPanel searchPanel) throws RightException {
		super();
		this.searchPanel = searchPanel;
		repLayFilter = new ReportLayoutFilter();
		repLayFilter.setReportLayoutBeanType(searchPanel.getSearchBeanType());
		// Bean type 85 matches getBeanType, so the filter and the descriptor read ask for the same
		// type.
		repLayFilter.setBeanType((short) 85);
		repLayFilter.setCompany(this.searchPanel.getSearchCompanyId());

		jasperReportPrintButton = TinyPanelFactory.createSquareButton();
		jasperReportPrintButton.setIcon(ImageLoader.getMenuIcon("print.svg"));
		jasperReportPrintButton.setToolTipText(ResourceManager.getString("print"));
		jasperReportPrintButton.addActionListener(this);
		// Column 1, row 0 with weightx 0 keeps the button at its preferred width in the first row.
		getConstraints().gridx = 1;
		getConstraints().gridy = 0;
		getConstraints().weightx = 0d;
		add(jasperReportPrintButton, getConstraints());
		
	}

	@Override
	protected short getBeanType() {
		return 85;
	}

	protected short getReportLayoutBeanType() {
		return searchPanel.getSearchBeanType();
	}

	@Override
	protected Object[] loadDescriptors() {
		try {
			return GuiUtils
					.toArrayWithAny(ServiceManager.instance().readDescriptor(getBeanType(),repLayFilter));
		} catch (RemoteException e) {
			// On a remote failure the list falls back to the any placeholder alone, so the combo
			// still has an entry.
			GuiLogger.error(BeanComboTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
			return new Object[] { GuiUtils.getAnyDummyDescriptor() };
		}
	}

	@Override
	protected String getTitle() {
		return "TinyPanel.report";
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// A selection of 0 means no report layout, so an info dialog is shown instead of starting
		// the worker.
		if (getSelected() == 0) {
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noReportSelected"));
		} else
			new ReportWorker(this).start();
	}
}
