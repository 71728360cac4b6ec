package axs.gui.launcher;

import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Settings.java
 * 
 * The launcher settings, read from the command line arguments in the form name=value:
 * executable, packages (comma separated), params, installDir, debug, allowMultipleInstances.
 *
 */
public class Settings {

	private static Properties settings = new Properties();
	
	/**
	 * Parse the command line arguments
	 * @param args the arguments
	 */
	public static void parseArgs(String[] args){
		settings = new Properties();
		for(int i = 0; i < args.length; i++){
			int eq = args[i].indexOf('=');
			if(eq > 0){
				settings.setProperty(args[i].substring(0, eq).trim(), args[i].substring(eq + 1).trim());
			}else{
				settings.setProperty(args[i].trim(), "true");
			}
		}
	}
	
	public static String getExecutable(){
		return settings.getProperty("executable");
	}
	
	public static String[] getPackages(){
		StringTokenizer st = new StringTokenizer(settings.getProperty("packages", ""), ",");
		String[] packages = new String[st.countTokens()];
		for(int i = 0; i < packages.length; i++){
			packages[i] = st.nextToken().trim();
		}
		return packages;
	}
	
	public static String getApplicationParams(){
		return settings.getProperty("params");
	}
	
	public static String getInstallDir(){
		return settings.getProperty("installDir");
	}
	
	public static boolean isDebug(){
		return Boolean.valueOf(settings.getProperty("debug")).booleanValue();
	}
	
	public static boolean isAllowMultipleInstances(){
		return Boolean.valueOf(settings.getProperty("allowMultipleInstances")).booleanValue();
	}
}
