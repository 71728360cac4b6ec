/*
 * On an action, takes the search panel's filter, turns its matches into a two-column name/type
 * table model, and prints that table fit to page width. The search type is the header and the page
 * number is the footer. The filter may be a Filter, read as descriptors directly, or a Criteria,
 * whose query rows are matched to descriptors by id. A missing filter, a failure or an empty
 * result ends with a dialog instead of a printout.
 */
package axs.gui.apps.configuration;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.SearchFilter;
import axs.gui.search.panel.AdvancedSearchPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.dto.CriteriaResultsDTO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Prints the devices found by the filter of a physical configuration search panel.
 */
public class ConfigurationPhysicalReportListener implements ActionListener {

	private final AdvancedSearchPanel panel;

	public ConfigurationPhysicalReportListener(AdvancedSearchPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		// A null search filter, or one holding no filter, stops with a warning before any server
		// call.
		SearchFilter searchFilter = panel.createSearchFilter();
		if (searchFilter == null || searchFilter.getFilter() == null) {
			AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.noCriteria"));
			return;
		}
		GuiManager.setWaitCursor();
		DefaultTableModel model;
		try {
			model = createModel(searchFilter.getFilter());
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error"), ex);
			return;
		} finally {
			GuiManager.setDefaultCursor();
		}
		if (model.getRowCount() == 0) {
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noResults"));
			return;
		}
		JTable table = new JTable(model);
		try {
			// The type name is wrapped in single quotes, with any quote inside it doubled, so
			// MessageFormat prints it literally instead of reading braces or quotes as pattern
			// syntax. The footer's {0} is filled with the page number.
			table.print(JTable.PrintMode.FIT_WIDTH,
					new MessageFormat("'" + GuiUtils.typeToString(panel.getSearchBeanType()).replace("'", "''") + "'"),
					new MessageFormat("{0}"));
		} catch (PrinterException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error"), ex);
		}
	}

	/**
	 * A filter of any other class leaves the model with headers only, which the caller reports as
	 * no results.
	 */
	private DefaultTableModel createModel(Object filter) throws Exception {
		DefaultTableModel model = new DefaultTableModel();
		model.setColumnIdentifiers(new Object[] {
				ResourceManager.getString("name"), ResourceManager.getString("type") });
		short type = panel.getSearchBeanType();
		if (filter instanceof Filter) {
			Collection descriptors = ServiceManager.instance().readDescriptor(type, (Filter) filter);
			if (descriptors != null) {
				for (Iterator i = descriptors.iterator(); i.hasNext();) {
					addRow(model, (Descriptor) i.next());
				}
			}
		} else if (filter instanceof Criteria) {
			// Criteria rows carry ids: a CriteriaResultsDTO row gives its first column, and any
			// other row is the id itself. An id with a Descriptor in the map gives a named row;
			// otherwise the row shows the id text and the search type name.
			Map descriptors = ServiceManager.instance().readDescriptorIndexedById(type);
			List rows = ServiceManager.instance().query((Criteria) filter);
			for (Iterator i = rows.iterator(); i.hasNext();) {
				Object row = i.next();
				Object id = row instanceof CriteriaResultsDTO ? ((CriteriaResultsDTO) row).getColumns()[0] : row;
				Object descriptor = descriptors == null ? null : descriptors.get(id);
				if (descriptor instanceof Descriptor) {
					addRow(model, (Descriptor) descriptor);
				} else {
					model.addRow(new Object[] { String.valueOf(id), GuiUtils.typeToString(type) });
				}
			}
		}
		return model;
	}

	private static void addRow(DefaultTableModel model, Descriptor descriptor) {
		model.addRow(new Object[] {
				GuiUtils.getName(descriptor), GuiUtils.typeToString(descriptor.getType()) });
	}
}
