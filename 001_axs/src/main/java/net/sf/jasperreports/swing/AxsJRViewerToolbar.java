/*
 * Adds a save path and a print path to the JasperReports viewer toolbar. Saving opens an
 * AxsFileChooser with every registered save contributor as a file filter. It preselects a starting
 * contributor and writes the report with the contributor that matches the user's choice. The
 * inherited lastFolder and lastSaveContributor fields keep the folder and format between saves.
 * Printing hands the work to a separate thread.
 */
package net.sf.jasperreports.swing;

import axs.gui.swing.AxsOptionPane;
import axs.gui.util.AxsFileChooser;
import axs.util.thread.ThreadUtils;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.view.JRSaveContributor;
import net.sf.jasperreports.view.save.JRPdfSaveContributor;
import net.sf.jasperreports.view.save.JRPrintSaveContributor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AxsJRViewerToolbar extends JRViewerToolbar {

	private static final long serialVersionUID = 4923004922673156091L;

	// TODO AxsPrintModule can be meged with AxsJRViewerToolbar

	private static final Log log = LogFactory.getLog(JRViewerToolbar.class);

	public AxsJRViewerToolbar(final JRViewerController jrViewerController) {
		super(jrViewerController);
	}

	/**
	 * Saves the report, using AxsFileChooser to select the target file.
	 * */
	@Override
	void btnSaveActionPerformed(ActionEvent e) {
		// FIXME AxsFileChooser to pick the file when opened
		// TODO test case ( for jasper/altas)
		AxsFileChooser fc = new AxsFileChooser("jasperPrint");
		fc.setLocale(getLocale());
		fc.updateUI();

		for (int i = 0; i < saveContributors.size(); i++) {
			fc.addChoosableFileFilter((FileFilter) saveContributors.get(i));
		}
		JRSaveContributor startingContributor = getStartingContributor();
		if (startingContributor != null) {
			fc.setFileFilter(startingContributor);
		}

		if (lastFolder != null) {
			fc.setCurrentDirectory(lastFolder);
		}

		// Nothing happens unless the user approves the dialog; a cancel leaves lastFolder and
		// lastSaveContributor unchanged.
		int retValue = fc.showSaveDialog(this);
		if (retValue == JFileChooser.APPROVE_OPTION) {
			JRSaveContributor contrib = null;

			FileFilter filter = fc.getFileFilter();
			File file = fc.getSelectedFile();
			lastFolder = file.getParentFile();
			if (filter instanceof JRSaveContributor) {
				contrib = (JRSaveContributor) filter;
			} else {
				// When the chosen filter is not a contributor, the first contributor whose accept
				// returns true for the file is used. If none accepts it, a print-format
				// contributor built from the viewer context is used.
				for (int idx = 0; contrib == null
						&& idx < saveContributors.size();) {
					contrib = (JRSaveContributor) saveContributors.get(idx++);
					if (!contrib.accept(file)) {
						contrib = null;
					}
				}

				if (contrib == null) {
					contrib = new JRPrintSaveContributor(
							viewerContext.getJasperReportsContext(),
							getLocale(), viewerContext.getResourceBundle());
				}
			}

			// Stored so that the next call to getStartingContributor preselects the same format.
			lastSaveContributor = contrib;

			// A failed save is logged and reported through a localized message dialog; the
			// exception is not rethrown.
			try {
				contrib.save(viewerContext.getJasperPrint(), file);
			} catch (JRException ex) {
				if (log.isErrorEnabled()) {
					log.error("Save error.", ex);
				}
				AxsOptionPane
						.showMessageDialog(this,
								viewerContext.getBundleString("error.saving"));
			}
		}
	}

	/**
	 * Picks the starting contributor in this order: the last one used if it is still registered,
	 * then the first PDF contributor, then the first registered one. Returns null when the list is
	 * empty.
	 */
	private JRSaveContributor getStartingContributor() {
		JRSaveContributor startingContributor = null;

		if (saveContributors.contains(lastSaveContributor)) {
			startingContributor = lastSaveContributor;
		} else {
			startingContributor = (JRSaveContributor) Iterables
					.find(saveContributors, Predicates
							.instanceOf(JRPdfSaveContributor.class), null);
			if (startingContributor == null) {
				if (saveContributors.size() > 0) {
					startingContributor = (JRSaveContributor) saveContributors
							.get(0);
				}
			}

		}
		return startingContributor;
	}

	/**
	 * Prints the report on a separate thread.
	 * */
	@Override
	void btnPrintActionPerformed(ActionEvent e) {
		// Printing runs on its own thread, so the button handler returns without waiting for the
		// print job.
		Thread printThread = ThreadUtils.newThread(new AxsJRViewerToolbarClosure(this));
		printThread.start();
	}

	/**
	 * Exposes the static logger to other classes in this package.
	 */
	static Log access$000() {
		return log;
	}

}
