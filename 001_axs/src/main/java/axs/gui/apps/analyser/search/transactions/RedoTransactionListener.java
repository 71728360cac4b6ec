/*
 * Asks the server, through CommandManager, to redo the export of the transactions that the search
 * panel's current criteria match. It first looks up the WsmCommand method by reflection, then
 * builds the criteria, asks the operator to confirm, reads the transaction settings and passes the
 * criteria and two export flags to executeCommand against the bean from getWsmBean.
 */
package axs.gui.apps.analyser.search.transactions;

import axs.gui.commands.CommandManager;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchFilter;
import axs.gui.util.GuiLogger;
import axs.interfaces.command.WsmCommand;
import axs.wsm.data.TransactionSettings;
import axs.xatlas.criterion.Criteria;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Asks the server to export again the transactions found by the search
 */
public class RedoTransactionListener implements ActionListener {

	private final TransactionsSearchPanel panel;
	private final Component parent;

	public RedoTransactionListener(TransactionsSearchPanel panel, Component parent) {
		this.panel = panel;
		this.parent = parent;
	}

	public void actionPerformed(ActionEvent e) {
		Method method;
		try {
			// The method is looked up before anything else, so if it is missing the action stops
			// after logging, before the operator sees any dialog.
			method = WsmCommand.class.getMethod("redoExportTransactionFromCriteria", new Class[] { Serializable.class, boolean[].class });
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			return;
		}
		SearchFilter filter = panel.createSearchFilter();
		if (filter == null || filter.getFilter() == null) {
			return;
		}
		// An inner filter that is already a Criteria is used as is; otherwise the panel's base
		// search criteria are used, and a null result ends the action.
		Criteria criteria = filter.getFilter() instanceof Criteria ? (Criteria) filter.getFilter() : panel.createBaseSearchCriteria();
		if (criteria == null) {
			return;
		}
		// Any answer but 0 cancels, before the settings are read.
		if (AxsDialogs.dialogYesNo(parent, ResourceManager.getString("redoExportTransactions.confirm")) != 0) {
			return;
		}
		TransactionSettings settings = new TransactionSettings();
		// Settings are read anew on each action rather than kept between actions.
		ServiceManager.instance().loadSettings(TransactionSettings.TRANSACTION_SETTINGS_NAME, settings);
		// Order of the flags: standard export first, no-user export second.
		boolean[] options = new boolean[] { settings.isStandardExportEnabled(), settings.isNouserExportEnabled() };
		CommandManager.executeCommand(method, ServiceManager.instance().getWsmBean(), new Serializable[] { criteria, options });
	}
}
