package axs.gui.bean.editors.varied;

import java.io.OutputStream;

import javax.swing.filechooser.FileFilter;

/**
 * Gives the export of a report blob for the kind of file chosen.
 */
final class ExportFileMaker {

	private ExportFileMaker() {
	}

	static ExportFile make(FileFilter filter, OutputStream out, byte[] blob) {
		return new ExportFile(out, blob, filter instanceof ExportFileReportPackFilter);
	}
}
