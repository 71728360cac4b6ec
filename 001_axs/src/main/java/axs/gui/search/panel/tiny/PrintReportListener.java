/*
 * Writes the rows matched by the filters panel's criteria to a semicolon-separated file that the
 * user picks. actionPerformed checks that criteria exist and asks for a target file. It then runs
 * the query through ServiceManager and writes an optional header line built from the criteria's
 * projection, followed by one line per row. getHeaders supplies the column names and toCsv formats
 * and quotes each line.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.AxsFileChooser;
import axs.gui.util.GuiLogger;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Projection;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.PropertyProjection;
import axs.xatlas.dto.CriteriaResultsDTO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;

/**
 * Exports the rows found by the criteria of the filters panel to a CSV file
 */
class PrintReportListener implements ActionListener {

	private final FiltersAdvancedTinyPanel panel;
	private final SearchPanel searchPanel;

	PrintReportListener(FiltersAdvancedTinyPanel panel, SearchPanel searchPanel) {
		this.panel = panel;
		this.searchPanel = searchPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Criteria criteria = panel.getCriteria();
		// With no criteria there is nothing to query, so a warning is shown and no file dialog
		// opens.
		if (criteria == null) {
			AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.noCriteria"));
			return;
		}

		AxsFileChooser chooser = new AxsFileChooser("printResult");
		// The dialog's parent is the search panel when one was given, and the main frame
		// otherwise. Cancelling ends the action without writing anything.
		if (chooser.showSaveDialog(searchPanel != null ? searchPanel : GuiManager.getFrame()) != JFileChooser.APPROVE_OPTION)
			return;
		File file = chooser.getSelectedFile();
		// The extension test ignores case, so report.CSV is kept as it is, while report becomes
		// report.csv in the same folder.
		if (!file.getName().toLowerCase().endsWith(".csv"))
			file = new File(file.getParentFile(), file.getName() + ".csv");

		// The finally block restores the default cursor however the try block ends.
		GuiManager.setWaitCursor();
		try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8.name())) {
			// The file is opened before the query runs, so it is created even when the query
			// returns no rows.
			List rows = ServiceManager.instance().query(criteria);
			JCheckBox exportHeaders = FiltersAdvancedTinyPanel.access$200(panel);
			// A header line is written only when the export-headers checkbox exists and is ticked.
			// An empty header list adds no line.
			if (exportHeaders != null && exportHeaders.isSelected()) {
				List<String> headers = getHeaders(criteria);
				if (!headers.isEmpty())
					out.println(toCsv(headers.toArray()));
			}
			for (Object row : rows) {
				// A CriteriaResultsDTO row contributes its columns as fields. Any other row
				// becomes a line with a single field.
				if (row instanceof CriteriaResultsDTO)
					out.println(toCsv(((CriteriaResultsDTO) row).getColumns()));
				else
					out.println(toCsv(new Object[] { row }));
			}
		} catch (IOException ex) {
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error"), ex);
		} finally {
			GuiManager.setDefaultCursor();
		}
	}

	/**
	 * Builds one name per projection. A property projection gives its property name and any other
	 * list entry gives its String.valueOf text. A projection that is neither a list nor a property
	 * projection gives an empty list.
	 */
	private static List<String> getHeaders(Criteria criteria) {
		List<String> headers = new ArrayList<String>();
		Projection projection = criteria.getProjection();
		if (projection instanceof ProjectionList) {
			for (Projection p : ((ProjectionList) projection).getProjections())
				headers.add(p instanceof PropertyProjection ? ((PropertyProjection) p).getPropertyName() : String.valueOf(p));
		}
		else if (projection instanceof PropertyProjection) {
			headers.add(((PropertyProjection) projection).getPropertyName());
		}
		return headers;
	}

	private static String toCsv(Object[] values) {
		StringBuilder line = new StringBuilder();
		// A null array gives an empty line. Fields are joined with ';', null values become empty
		// fields, and dates are written as yyyy-MM-dd HH:mm:ss.
		for (int i = 0; values != null && i < values.length; i++) {
			if (i > 0)
				line.append(';');
			Object v = values[i];
			String text = v == null ? "" : v instanceof Date ? String.format("%1$tF %1$tT", v) : String.valueOf(v);
			// A field containing ';', a quote or a newline is wrapped in quotes with each inner
			// quote doubled. For example, a"b;c becomes "a""b;c".
			if (text.indexOf(';') >= 0 || text.indexOf('"') >= 0 || text.indexOf('\n') >= 0)
				text = '"' + text.replace("\"", "\"\"") + '"';
			line.append(text);
		}
		return line.toString();
	}
}
