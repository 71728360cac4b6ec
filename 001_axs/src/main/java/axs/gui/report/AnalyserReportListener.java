/*
 * Turns the panel's advanced filter into a report. The criteria is run on the server, every result
 * row is added to a table model, and the model is then printed as a table or written out by
 * export. A missing criteria, a failing query and an empty result each end with a dialog and
 * nothing printed. Once it has been set, the wait cursor is reset by the finally block whatever
 * the query does.
 */
package axs.gui.report;

import axs.gui.apps.analyser.search.AnalyserSearchPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.AxsFileChooser;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.dto.CriteriaResultsDTO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Prints the results of the criteria of an analyser search panel; when the export check is on, the results are
 * saved as a CSV file instead.
 */
public class AnalyserReportListener implements ActionListener {

	private final AnalyserSearchPanel panel;

	public AnalyserReportListener(AnalyserSearchPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		Criteria criteria = panel.createSpecificAdvancedFilter();
		if (criteria == null) {
			AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.noCriteria"));
			return;
		}
		DefaultTableModel model = new DefaultTableModel();
		GuiManager.setWaitCursor();
		try {
			List rows = ServiceManager.instance().query(criteria);
			int columns = 0;
			for (Iterator i = rows.iterator(); i.hasNext();) {
				Object row = i.next();
				// A CriteriaResultsDTO gives its column values; any other result becomes a row of
				// one column.
				Object[] values = row instanceof CriteriaResultsDTO ? ((CriteriaResultsDTO) row).getColumns() : new Object[] {row};
				// The column count only grows: rows of 2 and then 3 values give 3 columns, and the
				// shorter row's third cell stays null.
				if (values.length > columns) {
					columns = values.length;
					model.setColumnCount(columns);
				}
				model.addRow(values);
			}
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {ex}), ex);
			return;
		} finally {
			GuiManager.setDefaultCursor();
		}
		if (model.getRowCount() == 0) {
			AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.noResults"));
			return;
		}
		String title = GuiUtils.typeToString(panel.getSearchBeanType());
		try {
			if (panel.isExportReportEnabled()) {
				export(model);
			} else {
				// The title is wrapped in quotes with its apostrophes doubled, so MessageFormat
				// prints it literally: O'Neil becomes 'O''Neil', and braces are not read as
				// arguments. The footer pattern {0} receives the page number.
				new JTable(model).print(JTable.PrintMode.FIT_WIDTH,
						new MessageFormat("'" + title.replace("'", "''") + "'"), new MessageFormat("{0}"));
			}
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.reportPrint", new Object[] {ex}), ex);
		}
	}

	/**
	 * Lets the user pick a file, then writes one line per model row; a cancelled chooser writes
	 * nothing and shows no message.
	 */
	private void export(DefaultTableModel model) throws Exception {
		AxsFileChooser chooser = new AxsFileChooser("jasperPrint");
		if (chooser.showSaveDialog(panel) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		// The name is lowercased before the check, and the extension is appended only when it is
		// missing.
		if (!file.getName().toLowerCase().endsWith("." + BeanPrinter.CSV)) {
			file = new File(file.getParentFile(), file.getName() + "." + BeanPrinter.CSV);
		}
		// Written as UTF-8 whatever the platform charset is; the finally block closes the writer
		// even when writing fails.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
		try {
			for (int r = 0; r < model.getRowCount(); r++) {
				StringBuilder line = new StringBuilder();
				for (int c = 0; c < model.getColumnCount(); c++) {
					if (c > 0) {
						line.append(';');
					}
					Object value = model.getValueAt(r, c);
					// Every cell is quoted, inner quotes are doubled and null becomes an empty
					// quoted cell, so the cells a and He said "hi" give "a";"He said ""hi""".
					line.append('"').append(value == null ? "" : String.valueOf(value).replace("\"", "\"\"")).append('"');
				}
				out.println(line);
			}
		} finally {
			out.close();
		}
	}
}
