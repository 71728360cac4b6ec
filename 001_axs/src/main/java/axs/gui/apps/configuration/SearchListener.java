/*
 * Puts a search's result table into the right pane of the physical configuration application when
 * a property change arrives. The application is looked up by class name on every event; if it is
 * missing or of another class, only an error is logged. A new value that is not a JTable resets
 * the pane and reports no results.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.results.AnalyserDetailPanel;
import axs.gui.apps.analyser.search.ConfigurationPhisicalSearchWorker;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
 * Shows the devices found by a search of the physical configuration, with
 * the detail panel of the selected one, in the right pane of
 * {@link ConfigurationPhisicalApplication}.
 */
class SearchListener implements PropertyChangeListener {

	public void propertyChange(PropertyChangeEvent evt) {
		IAxsApplication application = ApplicationManager.getByName(ConfigurationPhisicalApplication.class.getName());
		if (!(application instanceof ConfigurationPhisicalApplication)) {
			GuiLogger.error(SearchListener.class, "no physical configuration application to show the results");
			return;
		}
		ConfigurationPhisicalApplication app = (ConfigurationPhisicalApplication) application;
		if (!(evt.getNewValue() instanceof JTable)) {
			app.resetRightPane();
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noResults"));
			return;
		}
		JTable table = (JTable) evt.getNewValue();
		JScrollPane tableScroll = new JScrollPane(table);
		AnalyserDetailPanel detailPanel = null;
		// A detail panel is used only when the event comes from a
		// ConfigurationPhisicalSearchWorker whose table model supplies one; otherwise the scrolled
		// table fills the pane alone.
		if (evt.getSource() instanceof ConfigurationPhisicalSearchWorker) {
			detailPanel = ((ConfigurationPhisicalSearchWorker) evt.getSource()).getTableModel().getDetailPanel();
		}
		if (detailPanel == null) {
			app.setRightComponent(tableScroll);
			return;
		}
		// A resize weight of 0.6 gives the table 60% of any extra height. The first row, if there
		// is one, is selected only after the split pane is in place.
		JSplitPane resultPanel = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, tableScroll, detailPanel);
		resultPanel.setResizeWeight(0.6);
		app.setRightComponent(resultPanel);
		if (table.getRowCount() > 0) {
			table.getSelectionModel().setSelectionInterval(0, 0);
		}
	}
}
