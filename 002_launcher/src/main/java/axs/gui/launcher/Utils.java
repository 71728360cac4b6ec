package axs.gui.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Utils.java
 * 
 * Utilities for the package files
 *
 */
public class Utils {

	public static boolean isEmptyString(String s){
		return s == null || s.trim().length() == 0;
	}
	
	/**
	 * Get the descriptor of a package
	 * @param file the package file (name.zip or name.jar)
	 * @return the properties file name (name.properties)
	 */
	public static String getPropertiesFile(String file){
		return baseName(file) + ".properties";
	}

	/**
	 * Get the install script of a package
	 * @param file the package file (name.zip)
	 * @return the script file name (name.script)
	 */
	public static String getScriptFile(String file){
		return baseName(file) + ".script";
	}
	
	/**
	 * Get the jar file of a plugin
	 * @param plugin the plugin path
	 * @return the jar file name
	 */
	public static String getPluginFile(String plugin){
		return plugin.substring(plugin.lastIndexOf('/') + 1);
	}
	
	/**
	 * Read a property of a properties file found in the launcher class path
	 * @param file the properties file
	 * @param key the property name
	 * @return the property value, or null if not found
	 * @throws IOException
	 */
	public static String getProperty(String file, String key) throws IOException{
		InputStream in = Utils.class.getClassLoader().getResourceAsStream(file);
		if(in == null){
			return null;
		}
		return getProperties(in).getProperty(key);
	}
	
	/**
	 * Load and close a properties stream
	 * @param in the stream
	 * @return the properties
	 * @throws IOException
	 */
	public static Properties getProperties(InputStream in) throws IOException{
		Properties p = new Properties();
		try{
			p.load(in);
		}finally{
			in.close();
		}
		return p;
	}
	
	private static String baseName(String file){
		int dot = file.lastIndexOf('.');
		return dot > 0 ? file.substring(0, dot) : file;
	}
}
