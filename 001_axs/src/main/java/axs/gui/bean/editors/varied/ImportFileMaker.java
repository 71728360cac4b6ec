package axs.gui.bean.editors.varied;

import java.io.File;

/**
 * Gives the import of a report file by the kind of its name; null for a file that holds no report.
 */
final class ImportFileMaker {

	private ImportFileMaker() {
	}

	static ImportFile make(File file) {
		if (file == null) {
			return null;
		}
		int extension = ImportFile.getExtension(file.getName());
		return extension < 0 ? null : new ImportFile(file, extension);
	}
}
