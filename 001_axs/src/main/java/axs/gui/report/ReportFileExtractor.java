/*
 * Each unpack builds its own extractor. unpackReport strips the name prefix from the stored bytes
 * and detects a zip archive, an XML source or a compiled report. It loads the report, and for an
 * archive it first extracts every entry into a temporary directory. Errors are never thrown from
 * unpackReport; they are kept in failureReason. Callers must therefore check isFailed before using
 * getReport or fillReport. fillReport then fills the report from the criteria through a
 * CriteriaDataSource, and sets a projection and a page size on that criteria when they are
 * missing.
 */
package axs.gui.report;

import axs.gui.report.datasource.CriteriaDataSource;
import axs.gui.util.GuiLogger;
import axs.util.ByteStore;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.Projections;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.SimpleJasperReportsContext;
import net.sf.jasperreports.engine.design.JRJdk13Compiler;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Unpacks the layout of a report layout bean (its name, then a compiled report, a jrxml source, or a zip holding the main report
 * with its sub-reports and images) and fills it with the results of a criteria.
 */
public class ReportFileExtractor {

	public static final String CRITERIA_PARAMETER = "CRITERIA";

	public static final String TITLE_PARAMETER = "REPORT_TITLE";

	/**
	 * Page size given to a criteria whose page size is zero or less before filling.
	 */
	private static final int PAGE_SIZE = 500;

	private static final String JAVA_COMPILER_PROPERTY = "net.sf.jasperreports.compiler.java";

	private final Criteria criteria;

	private final String title;

	private JasperReport report;

	/**
	 * Temporary directory holding an unpacked archive; it stays null for a single-file layout,
	 * which also leaves SUBREPORT_DIR unset.
	 */
	private File directory;

	/**
	 * Set by unpackReport instead of throwing; while it is set, report may still be null.
	 */
	private Exception failureReason;

	private ReportFileExtractor(Criteria criteria, String title) {
		this.criteria = criteria;
		this.title = title;
	}

	public static ReportFileExtractor unpackReport(byte[] blob, Criteria criteria, String title) {
		ReportFileExtractor extractor = new ReportFileExtractor(criteria, title);
		try {
			if (blob == null || blob.length == 0) {
				throw new JRException("Empty report layout");
			}
			ByteStore store = new ByteStore(blob);
			int nameLength = store.getInt();
			// The blob starts with an int name length followed by the name at two bytes per
			// character, so a 5-character name skips 4 + 10 = 14 bytes before the layout.
			blob = Arrays.copyOfRange(blob, 4 + 2 * nameLength, blob.length);
			// A zip archive begins with the bytes PK; anything else is treated as one report file.
			if (blob.length > 1 && blob[0] == 'P' && blob[1] == 'K') {
				extractor.unzip(blob);
			} else {
				extractor.report = load(new ByteArrayInputStream(blob), isXml(blob));
			}
		} catch (Exception e) {
			extractor.failureReason = e;
		}
		return extractor;
	}

	/**
	 * A source layout is text whose first non-blank byte opens an XML tag; anything else,
	 * including an all-blank blob, is loaded as a compiled report.
	 */
	private static boolean isXml(byte[] blob) {
		for (byte b : blob) {
			if (!Character.isWhitespace(b)) {
				return b == '<';
			}
		}
		return false;
	}

	private static JasperReport load(InputStream in, boolean xml) throws JRException {
		if (xml) {
			// the JDT compiler of this JasperReports line cannot read the classes of a modular JDK
			SimpleJasperReportsContext context = new SimpleJasperReportsContext(DefaultJasperReportsContext.getInstance());
			context.setProperty(JAVA_COMPILER_PROPERTY, JRJdk13Compiler.class.getName());
			return JasperCompileManager.getInstance(context).compile(in);
		}
		return (JasperReport) JRLoader.loadObject(in);
	}

	private void unzip(byte[] blob) throws IOException, JRException {
		// A unique temporary file name is turned into a directory by deleting the file and
		// creating a directory in its place.
		directory = File.createTempFile("axsreport", "");
		directory.delete();
		directory.mkdirs();
		// Registered before any extracted file. The JVM deletes in reverse order of registration,
		// so the files go before the directory, which can only be removed once it is empty.
		directory.deleteOnExit();
		File main = null;
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(blob));
		try {
			byte[] buffer = new byte[8192];
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				File file = new File(directory, entry.getName());
				// An entry whose canonical path does not start with the temporary directory's path
				// aborts the whole unpack with an IOException.
				if (!file.getCanonicalPath().startsWith(directory.getCanonicalPath())) {
					throw new IOException("Bad entry " + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				file.deleteOnExit();
				OutputStream out = new FileOutputStream(file);
				try {
					for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
				String name = entry.getName().toLowerCase();
				// The first report file found is the main one until a top-level report file with a
				// shorter name follows. For example, sub/detail.jrxml followed by main.jrxml gives
				// main.jrxml, because 10 characters is shorter than 12.
				if ((name.endsWith(BeanPrinter.JASPER_EXT) || name.endsWith(".jrxml"))
						&& (main == null || entry.getName().indexOf('/') < 0 && main.getName().length() > file.getName().length())) {
					main = file;
				}
			}
		} finally {
			zip.close();
		}
		if (main == null) {
			throw new JRException("No report in the layout archive");
		}
		GuiLogger.debug(ReportFileExtractor.class, "Main report " + main);
		InputStream in = new FileInputStream(main);
		try {
			report = load(in, main.getName().toLowerCase().endsWith(".jrxml"));
		} finally {
			in.close();
		}
	}

	public boolean isFailed() {
		return failureReason != null;
	}

	public Exception getFailureReason() {
		return failureReason;
	}

	public JasperReport getReport() {
		return report;
	}

	/**
	 * Fills the report: each field of the report reads the projection column of the same position. A criteria
	 * without projection is given one: a column for each field, the property path in its description or its name.
	 */
	public JasperPrint fillReport(Map parameters) throws JRException {
		Map<String, Object> params = new HashMap<String, Object>();
		if (parameters != null) {
			params.putAll(parameters);
		}
		params.put(CRITERIA_PARAMETER, criteria);
		params.put(TITLE_PARAMETER, title);
		if (directory != null) {
			// Ends with a separator so that a file name can be appended directly to reach the
			// extracted files.
			params.put("SUBREPORT_DIR", directory.getAbsolutePath() + File.separator);
		}
		Map<String, Integer> columns = new HashMap<String, Integer>();
		JRField[] fields = report.getFields();
		ProjectionList projection = Projections.projectionList();
		if (fields != null) {
			// Fields map to columns by position. Fields name (description user.surname) and zone
			// (no description) give columns {name=0, zone=1} and a projection of user.surname,
			// then zone.
			for (int i = 0; i < fields.length; i++) {
				columns.put(fields[i].getName(), i);
				String description = fields[i].getDescription();
				projection.add(Projections.property(description == null || description.trim().length() == 0
						? fields[i].getName() : description.trim()));
			}
		}
		// A projection already on the criteria is kept, so its columns must line up with the field
		// positions. The criteria given at unpack time is changed in place.
		if (criteria.getProjection() == null) {
			criteria.setProjection(projection);
		}
		if (criteria.getPageSize() <= 0) {
			criteria.setPageSize(PAGE_SIZE);
		}
		params.put(JRParameter.REPORT_LOCALE, Locale.getDefault());
		return JasperFillManager.fillReport(report, params, new CriteriaDataSource(criteria, columns));
	}
}
