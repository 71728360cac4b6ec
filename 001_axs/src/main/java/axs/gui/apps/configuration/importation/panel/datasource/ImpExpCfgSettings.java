/*
 * Holds the settings of an import/export datasource configuration as key/value properties in the
 * inherited contents, which are loaded from a ConfigurationBean under the "IMP_EXP_CFG" name. The
 * bean constructor classifies the configuration from its driver name and, for JDBC configurations,
 * splits the stored URL into host, port and database name. Most getters and setters read and write
 * the shared contents directly. getDatasourceFields and getSpecProperties split those contents
 * into datasource keys and all remaining spec keys.
 */
package axs.gui.apps.configuration.importation.panel.datasource;

import axs.gui.util.ConfigurationSettings;
import axs.wsm.beans.ConfigurationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * @see ConfigurationSettings#ConfigurationSettings
 */
public class ImpExpCfgSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1918921513914629003L;
	

	// import
	private static final String IMPORT_SPEC_TO_USE = "import.specfilename";

	// datasource fields
	private static final String DRIVER_NAME = "jdbc.sourceDriver";
	private static final String SOURCE_URL = "jdbc.sourceUrl";
	private static final String TABLE_NAME = "jdbc.sourceNameOfInputTable";
	
	private static final String DB_USERNAME = "dbusername";
	private static final String DB_PASSWORD = "dbpassword";

	// flat file fields
	private static final String SEPARATOR = "separator";
	private static final String CHARSET = "charset";
	
	/**
	 * Keys counted as datasource settings. getDatasourceFields and getSpecProperties split the
	 * contents by membership in this list, so IMPORT_SPEC_TO_USE, which is absent here, always
	 * falls on the spec side.
	 */
	static private final ArrayList dataSourceFields = new ArrayList();
	static {
		dataSourceFields.add(DRIVER_NAME);
		dataSourceFields.add(SOURCE_URL);
		dataSourceFields.add(TABLE_NAME);
		dataSourceFields.add(DB_USERNAME);
		dataSourceFields.add(DB_PASSWORD);
		dataSourceFields.add(SEPARATOR);
		dataSourceFields.add(CHARSET);
	}


	/**
	 * Stays -1 when the no-argument constructor is used; the bean constructor always sets it to 0
	 * or 1.
	 */
	private int configurationType = -1;


	/*
	 *  jdbc
	 */
	private String sourceUrl;
	/**
	 * ip, port and dbname are filled only for type 0 by initializeSpecificFields, and stay null
	 * otherwise.
	 */
	private String ip;
	private String port;
	private String dbname;



	// services
	private ConfigurationBean configurationBean;

	
	// constructor

	public ImpExpCfgSettings() {
		super("IMP_EXP_CFG");
	}


	public ImpExpCfgSettings(ConfigurationBean configurationBean) {
		this();

		this.configurationBean = configurationBean; 

		// load must run before the driver check, because getDriverName reads the contents that
		// load fills.
		load(configurationBean);

		// 1 = WSV driver configuration, 0 = jdbc configuration
		if(getDriverName() != null && getDriverName().startsWith("axs.jdbc.driver.WsvDriver")) {
			configurationType = 1;
		} else {
			configurationType = 0;
		}

		initializeSpecificFields();
	}



	private void initializeSpecificFields() {

		switch(configurationType) {
		case 0:
			sourceUrl = getContents().getProperty(SOURCE_URL);
			if(sourceUrl != null) {
				try {
					StringTokenizer stringTokenizer = new StringTokenizer(sourceUrl);
					if (stringTokenizer.hasMoreTokens()) {
						stringTokenizer.nextToken("/");
						String header = stringTokenizer.nextToken();
						int dots = header.indexOf(":");
						ip = header.substring(0, dots);
						port = header.substring(dots+1, header.length());
						dbname = stringTokenizer.nextToken();
					}
				} catch (Exception e) {
					// A header without ':' makes substring throw, and a URL with nothing after the
					// header makes nextToken throw. Either way only this field is reset;
					// getSourceUrl still reads the stored property.
					sourceUrl = "";
				}
			}
			break;
		}
	}


	// getters


	public String getImportFileName() {
		return getContents().getProperty(IMPORT_SPEC_TO_USE);
	}


	private String getDriverName() {
		return getContents().getProperty(DRIVER_NAME);
	}


	/**
	 * Looks up the driver name in driverMap, so "org.postgresql.Driver" gives 1. An unknown or
	 * null name yields a null entry whose unboxing throws, and the catch turns that into 0.
	 */
	public int getDriverId() {
		int idDriver = 0;
		try {
			idDriver = ((Integer)driverMap.get(getDriverName())).intValue();
		} catch (Exception e) {
			idDriver = 0;
		}
		return idDriver;
	}
	

	public String getIp() {
		return ip;
	}


	public String getPort() {
		return port;
	}


	public String getDbName() {
		return dbname;
	}


	public String getTableName() {
		return getContents().getProperty(TABLE_NAME);
	}


	public String getDbUsername() {
		return getContents().getProperty(DB_USERNAME);
	}


	public String getDbPassword() {
		return getContents().getProperty(DB_PASSWORD);
	}



	public int getConfigurationType() {
		return configurationType;
	}


	public String getSourceUrl() {
		return getContents().getProperty(SOURCE_URL);
	}

	public String getSeparator() {
		return getContents().getProperty(SEPARATOR);
	}


	public String getCharset() {
		return getContents().getProperty(CHARSET);
	}





	/**
	 * Returns the same contents object that the setters modify, not a copy.
	 */
	public Properties getImportSpec() {
		return getContents();
	}


	public ConfigurationBean getConfigurationBean() {
		return configurationBean;
	}



	// setters


	public void setSourceUrl(String sourceUrl) {
		getContents().setProperty(SOURCE_URL, sourceUrl);
	}


	public void setUsername(String username) {
		getContents().setProperty(DB_USERNAME, username);
	}


	/**
	 * Stored in plain text as a String built from the characters.
	 */
	public void setPassword(char[] password) {
		getContents().setProperty(DB_PASSWORD, new String(password));
	}


	public void setDriver(String driver) {
		getContents().setProperty(DRIVER_NAME, driver);
	}


	public void setSeparator(String separator) {
		getContents().setProperty(SEPARATOR, separator);
	}


	public void setCharset(String charset) {
		getContents().setProperty(CHARSET, charset);
	}


	public void setTableName(String tableName) {
		getContents().setProperty(TABLE_NAME, tableName);
	}





	/**
	 * Copies only the datasource keys. Together with getSpecProperties, each key of contents lands
	 * in exactly one of the two results.
	 */
	public Properties getDatasourceFields() {
		Set<Map.Entry<Object, Object>> entrySet = getContents().entrySet();
		Properties res = new Properties();
		for(Map.Entry<Object, Object> entry : entrySet) {
			if (dataSourceFields.contains(entry.getKey())) 
				res.put(entry.getKey(), entry.getValue());
		}

		return res;
	}

	
	public Properties getSpecProperties() {
		Set<Map.Entry<Object, Object>> entrySet = getContents().entrySet();
		Properties res = new Properties();
		for(Map.Entry<Object, Object> entry : entrySet) {
			if (!dataSourceFields.contains(entry.getKey()))
				res.put(entry.getKey(), entry.getValue());
		}

		return res;
	}


	/**
	 * Maps JDBC driver class names to the numeric ids returned by getDriverId.
	 */
	public static final HashMap driverMap = new HashMap();
	static {
		driverMap.put("org.postgresql.Driver", new Integer(1));
	}

}
