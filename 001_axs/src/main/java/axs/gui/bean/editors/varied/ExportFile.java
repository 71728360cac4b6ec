package axs.gui.bean.editors.varied;

import axs.gui.util.GuiLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a report blob to a report file or, zipped, to a report pack.
 */
class ExportFile {
	private static final String PACK_ENTRY = "report." + ImportFile.getExtension(ImportFile.EXTENSION_REPORT);

	private final OutputStream out;
	private final byte[] blob;
	private final boolean pack;
	private boolean canceled;

	ExportFile(OutputStream out, byte[] blob, boolean pack) {
		this.out = out;
		this.blob = blob;
		this.pack = pack;
	}

	/**
	 * @return true when the report has been written
	 */
	public boolean exportFile() {
		canceled = blob == null;
		if (canceled) {
			return false;
		}
		try {
			if (pack) {
				ZipOutputStream zip = new ZipOutputStream(out);
				zip.putNextEntry(new ZipEntry(PACK_ENTRY));
				zip.write(blob);
				zip.closeEntry();
				zip.finish();
			} else {
				out.write(blob);
			}
			out.flush();
			return true;
		} catch (IOException e) {
			GuiLogger.printEx(e);
			return false;
		}
	}

	/**
	 * Tells whether there was nothing to export.
	 */
	public boolean isCanceled() {
		return canceled;
	}
}
