/*
 * A file chooser filter for report packs. Directories are accepted so that the user can browse
 * into them; files are accepted by a case-insensitive match on the pack extension.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The report pack files (see {@link ImportFile}).
 */
class ExportFileReportPackFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + ImportFile.getExtension(ImportFile.EXTENSION_PACK));
	}

	@Override
	public String getDescription() {
		String extension = ImportFile.getExtension(ImportFile.EXTENSION_PACK);
		return ResourceManager.getString("fileChooser.reportFile." + extension) + " (*." + extension + ")";
	}
}
