package axs.gui.bean.editors.varied;

import axs.gui.util.GuiLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A file holding a report to import. The report blob is: the length of the report name (int),
 * the name (16-bit chars), then the report definition.
 * <ul>
 * <li>a report file (<code>.axr</code>) holds the blob as it is;</li>
 * <li>a JasperReports definition (<code>.jrxml</code>) holds the definition only: the name is the file name;</li>
 * <li>a report pack (<code>.axp</code>) is a zip whose first entry is the blob.</li>
 * </ul>
 */
class ImportFile {
	static final int EXTENSION_REPORT = 0;
	static final int EXTENSION_JRXML = 1;
	static final int EXTENSION_PACK = 2;
	private static final String[] EXTENSIONS = new String[] { "axr", "jrxml", "axp" };

	private final File file;
	private final int extension;
	private byte[] reportBlob;

	ImportFile(File file, int extension) {
		this.file = file;
		this.extension = extension;
	}

	static String getExtension(int extension) {
		return EXTENSIONS[extension];
	}

	/**
	 * Returns the kind of report file of the name given, -1 when not a report file.
	 */
	static int getExtension(String fileName) {
		String name = fileName.toLowerCase();
		for (int i = 0; i < EXTENSIONS.length; i++) {
			if (name.endsWith("." + EXTENSIONS[i])) {
				return i;
			}
		}
		return -1;
	}

	public File getFile() {
		return file;
	}

	public byte[] getReportBlob() {
		return reportBlob;
	}

	/**
	 * Reads the report blob from the file; the blob stays null when the file cannot be read.
	 */
	public void importFile() {
		reportBlob = null;
		try {
			switch (extension) {
				case EXTENSION_REPORT:
					reportBlob = read(new FileInputStream(file));
					break;
				case EXTENSION_JRXML:
					reportBlob = toBlob(stripExtension(file.getName()), read(new FileInputStream(file)));
					break;
				case EXTENSION_PACK:
					ZipInputStream zip = new ZipInputStream(new FileInputStream(file));
					ZipEntry entry = zip.getNextEntry();
					reportBlob = entry == null ? null : read(zip);
					break;
			}
		} catch (IOException e) {
			GuiLogger.printEx(e);
			reportBlob = null;
		}
	}

	private static String stripExtension(String name) {
		int index = name.lastIndexOf('.');
		return index < 0 ? name : name.substring(0, index);
	}

	private static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/**
	 * Builds a report blob from the name and the definition of a report.
	 */
	static byte[] toBlob(String name, byte[] definition) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(name.length());
		out.writeChars(name);
		out.write(definition);
		out.flush();
		return bytes.toByteArray();
	}
}
