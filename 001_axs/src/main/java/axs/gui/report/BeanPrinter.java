/*
 * Compiles a JasperReports scheme into a .jasper file named after the report and fills it, either
 * from a JDBC connection or from a set data source or bean collection. It then exports the result
 * to a file in the chosen format and opens it with an external command or an in-app viewer. The
 * steps run in order (compile, fill, then export and view) and pass state through shared fields:
 * reportName, print, outputFormat and viewer. Setters must be called before a print method,
 * because each step reads what the earlier ones left.
 */
package axs.gui.report;

import axs.gui.util.GuiLogger;
import axs.gui.util.MonitorUtils;
import axs.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.sql.Connection;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRExportProgressMonitor;
import net.sf.jasperreports.engine.export.JRGraphics2DExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;

/**
 * Class that loads a Jasper report and fill it, using beans collection (or data from a db table), and show it in 
 * various ways, according to user data.
 */
public class BeanPrinter implements JRExportProgressMonitor{


	/**
	 * Appended to reportName to locate the compiled report, both in the working directory and as a
	 * classpath resource.
	 */
	public static final String JASPER_EXT = ".jasper";


	/**
	 * Format keys are compared ignoring case and are also used as the output file extension, so
	 * the format "Pdf" produces report.Pdf.
	 */
	public static final String TXT = "txt";
	public static final String JAVA2D = "java2D";
	public static final String JRVIEWER = "jrviewer";
	public static final String XLS = "xls";
	public static final String HTML = "html";
	public static final String CSV = "csv";
	private static final String PDF = "pdf";
	private static final String DEFAULT_REPORT_NAME = "report";

	/**
	 * Incremented once per exported page by afterPageExport; nothing here resets it.
	 */
	private int filledpage = 0;
	private Connection con = null;
	private Map paramsMap;
	/**
	 * True while filling from beans or a data source; setCon with a non-null connection clears it,
	 * and both print methods set it back.
	 */
	private boolean isJRCustom = true;
	private JasperPrint print = null;
	/**
	 * A null or empty value passed to setOutputFormat falls back to this.
	 */
	private String outputFormat = PDF;
	private String reportName = DEFAULT_REPORT_NAME; //The output report name WITHOUT the FORMAT EXTENSION. The extension will be added accordingly to the selected output format
	private String viewer = null; //command for setting an external viewer (e.g. "notepad.exe")
	private String reportScheme = null; //path of the *.jrxml file. it can be absolute or relative to the current client dir.

	/**
	 * When set, this is used instead of the bean collection passed to the print methods.
	 */
	private JRDataSource dataSource;

	public void setDataSource(JRDataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void printWithoutData() {

	}

	/**
	 * Needs a scheme path: an empty path throws before anything is touched, and an empty output
	 * name keeps the current reportName.
	 */
	public void printUsingCustomData(String pathOfSchemeFile, String outputReportName, Collection coll) throws JRException{
		if(!StringUtils.isEmptyString(pathOfSchemeFile)) {
			reportScheme = pathOfSchemeFile;
			File schemeFile = new File(reportScheme);

			// A missing scheme is fetched as text and written to the same path in the platform
			// default charset; any failure, including file creation, surfaces as JRException.
			if (!schemeFile.exists()){
				//se lo schema jrxml non esiste localmente ma esiste sul server lo scarico in locale.
				try {

					String b = loadFromServer(reportScheme);
					schemeFile.createNewFile();
					FileChannel f = new RandomAccessFile(reportScheme, "rw").getChannel();
					f.write(ByteBuffer.wrap(b.getBytes()));
				} catch (Throwable e) {

					throw new JRException(e);
				}
			}
			if (!StringUtils.isEmptyString(outputReportName))
				reportName = outputReportName;
			printUsingCustomData(coll);

		} else {
			throw new JRException("NO report schema was specified!");
		}
	}


	private String loadFromServer(String reportScheme2) {
		return null;
	}

	/**
	 * Clearing con sends fillReportAndSetJasperPrint into the data-source branch even if a
	 * connection was set earlier.
	 */
	public void printUsingCustomData(Collection coll) throws JRException {
		con = null;
		isJRCustom = true;
		compileAndCreateJasperBin();
		fillReportAndSetJasperPrint(coll);
		setExporterAndExecView();
	}

	/**
	 * Skips compilation, so reportName plus .jasper must already exist on disk or on the
	 * classpath.
	 */
	public void printUsingCustomDataAndCompiledReport(Collection coll) throws JRException {
		con = null;
		isJRCustom = true;
		fillReportAndSetJasperPrint(coll);
		setExporterAndExecView();
	}

	private void compileAndCreateJasperBin() throws JRException {
		if (StringUtils.isEmptyString(reportScheme))
			throw new JRException("NO report schema was specified!");

		String jasperReportFileName = reportName + JASPER_EXT;
		File jasperCompiledReport = new File(jasperReportFileName);
		// An existing compiled file is reused as is, so changes to the scheme take effect only
		// once that file is gone.
		if (!jasperCompiledReport.exists()){
			JasperCompileManager.compileReportToFile(reportScheme, jasperReportFileName);
		}
	}   

	private void fillReportAndSetJasperPrint(Collection coll) throws JRException {
		String jasperReportFileName;
		// With a connection and isJRCustom false, the report is filled from the compiled file and
		// the database; with a connection and isJRCustom true, print is left unchanged.
		if (con != null){ //report and paramsMap must be initialized
			if(!isJRCustom){
				jasperReportFileName = reportName + JASPER_EXT;
				print = JasperFillManager.fillReport(jasperReportFileName, paramsMap, con);
			}
		} else {
			//without a connection, use the given data source or a data source over the bean collection
			JRDataSource jrbcds;

			try {
				jrbcds = getDataSource();
				if(jrbcds == null) {
					jrbcds = new JRBeanCollectionDataSource(coll);
				}
				GuiLogger.info(BeanPrinter.class, "dataSource: "+jrbcds.getClass().getName());

				// The compiled file in the working directory wins; otherwise it is loaded from the
				// classpath root, e.g. reportName "invoice" reads /invoice.jasper.
				File jasperCompiledReport = new File(reportName + JASPER_EXT);
				if (jasperCompiledReport.exists()) {
					print = JasperFillManager.fillReport(jasperCompiledReport.getPath(), paramsMap, jrbcds);
				} else {
					print = JasperFillManager.fillReport((InputStream)(getClass().getResourceAsStream("/"+reportName + JASPER_EXT)),paramsMap, jrbcds);
				}

			} catch (Throwable e) {

				throw new JRException(e);
			}
		}    	
	}

	private JRDataSource getDataSource() {
		return dataSource;
	}

	private void setExporterAndExecView() throws JRException {

		long startTime = (new Date()).getTime();
		// execView must run after setExporter, because setExporter clears viewer for java2D and
		// jrviewer and appends the extension to reportName.
		if (print != null){ //exporters and jasper printer must be initialized
			setOutputFormat(outputFormat);
			setExporter();
			execView(startTime);		
		} else {
			throw new JRException("NO print was defined: please export the report in some available format!");
		}
	}

	private void execView(long startTime) throws JRException {
		Runtime runtime = Runtime.getRuntime();
		// An empty viewer is accepted only for the in-app viewer; every other format needs a
		// command to open the exported file.
		if (StringUtils.isEmptyString(viewer)) {
			if (!outputFormat.equalsIgnoreCase(JRVIEWER)){
				throw new JRException("No external viewer specified for this type of print. Set it in the options frame!\n");
			}
		} else {
			// reportName already carries the extension added in setExporter, so with viewer
			// "notepad.exe" and format csv this runs "notepad.exe report.csv".
			String docFileName = reportName + ""; //<--- the exporters add automatically the extension of the output format
			try {
				runtime.exec(viewer + " " + docFileName);
			} catch (Exception e) {

				throw new JRException(e);
			}
		}
	}


	private JRExporter setExporter() throws JRException {
		JRExporter exportProc = null;		

		try {
			if (outputFormat.equalsIgnoreCase(PDF)) {				
				exportProc = new  JRPdfExporter();
			} 
			else if (outputFormat.equalsIgnoreCase(CSV)) {					
				// CSV, HTML and XLS refuse to export without a viewer; PDF does not check.
				if (viewer != null){
					exportProc = new  JRCsvExporter();
				} else {
					throw new JRException("No viewer was set!");
				}
			}     
			else if (outputFormat.equalsIgnoreCase(HTML)) {		
				if (viewer != null){
					exportProc =  new  JRHtmlExporter();
				} else {
					throw new JRException("No viewer was set!");
				}
			} 
			else if (outputFormat.equalsIgnoreCase(XLS)) {
				if (viewer != null){
					exportProc =  new  JRXlsExporter();
				} else {
					throw new JRException("No viewer was set!");
				}
			}  
			else if (outputFormat.equalsIgnoreCase(JAVA2D)) {
				viewer = null;	
				exportProc =  new  JRGraphics2DExporter();									
			}  		
			else if (outputFormat.equalsIgnoreCase(JRVIEWER)) {
				viewer = null;
				exportProc = null;
			}

			// Appended for every format, even when no branch above matched, and the field keeps
			// the suffix afterwards: "report" with pdf becomes "report.pdf".
			reportName += "." + outputFormat; //add the extension to the file name;
			if(exportProc != null){
				exportProc.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, reportName);
				exportProc.setParameter(JRExporterParameter.JASPER_PRINT, print);			
				// Registers this instance so that afterPageExport counts pages while exportReport
				// runs.
				exportProc.setParameter(JRExporterParameter.PROGRESS_MONITOR,this);
				exportProc.exportReport();
			} 
			else if (outputFormat.equalsIgnoreCase(BeanPrinter.JRVIEWER)){
				// The in-app viewer shows the filled print directly and writes no file.
				AxsJasperViewer viewer = new AxsJasperViewer(print, "Report");
				MonitorUtils.placeComponentRelativeToFather(viewer); //this method is necessary in order to specify the default location of the viewer frame
				viewer.show();
				viewer.requestFocus();
			}
		} catch (Exception e) {

			// Errors thrown above, including the missing-viewer JRExceptions, come out wrapped in
			// a new JRException.
			throw new JRException(e);
		}

		return null;    
	}

	public String getOutputFormat() {
		return outputFormat;
	}

	public void setOutputFormat(String outputFormat) {
		this.outputFormat = StringUtils.isEmptyString(outputFormat)?PDF:outputFormat;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String outputReportName) {
		this.reportName = outputReportName;
	}

	public String getViewer() {
		return viewer;
	}

	public void setViewer(String viewer) {
		this.viewer = viewer;
	}

	public void afterPageExport() {		
		filledpage = filledpage + 1;
	}

	public String getPathOfReportScheme() {
		return reportScheme;
	}

	public void setPathOfReportScheme(String pathOfReportScheme) {
		this.reportScheme = pathOfReportScheme;
	}

	public Connection getCon() {
		return con;
	}

	public void setCon(Connection con) {
		this.con = con;
		// A null connection leaves isJRCustom as it was.
		if (this.con != null)
			isJRCustom = false;
	}

	public boolean isJRCustom() {
		return isJRCustom;
	}

	public void setJRCustom(boolean isJRCustom) {
		this.isJRCustom = isJRCustom;
	}

	public void setParameters(Map paramsMap) {
		this.paramsMap = paramsMap;		
	}


}
