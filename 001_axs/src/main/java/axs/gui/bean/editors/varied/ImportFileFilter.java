/*
 * A Swing chooser filter that always accepts directories so the user can browse. Any other file is
 * accepted by its lower-cased extension for the kind held and, when a name is set, only if it also
 * starts with that name.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The report files of one kind (see {@link ImportFile}), or the files of a given name.
 */
class ImportFileFilter extends FileFilter {
	static final int EXTENSION_REPORT = ImportFile.EXTENSION_REPORT;
	static final int EXTENSION_PACK = ImportFile.EXTENSION_PACK;

	private final int extension;
	private final String name;

	private ImportFileFilter(int extension, String name) {
		this.extension = extension;
		this.name = name;
	}

	static ImportFileFilter forExtension(int extension) {
		return new ImportFileFilter(extension, null);
	}

	/**
	 * The report files named as the report given.
	 */
	static ImportFileFilter forName(String name) {
		// The name filter is tied to the report file kind.
		return new ImportFileFilter(EXTENSION_REPORT, name);
	}

	int getExtension() {
		return extension;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String fileName = file.getName();
		// The name test is case sensitive while the extension test is not: with name "Daily",
		// "Daily.AXR" passes and "daily.axr" fails.
		if (name != null && !fileName.startsWith(name)) {
			return false;
		}
		return fileName.toLowerCase().endsWith("." + ImportFile.getExtension(extension));
	}

	@Override
	public String getDescription() {
		// The label comes from a resource key per extension, followed by a pattern such as "
		// (*.axp)".
		return ResourceManager.getString("fileChooser.reportFile." + ImportFile.getExtension(extension)) + " (*." + ImportFile.getExtension(extension) + ")";
	}
}
