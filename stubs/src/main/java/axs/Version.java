// Stand-in for axs.Version of the maker's library, outside this project: a release build unless the system property axs.development is true, of the version the build writes into version.properties.
package axs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Version {

	public static boolean isDevelopment() {
		return Boolean.getBoolean("axs.development");
	}

	public static String getVersion() {
		Properties properties = new Properties();
		try (InputStream in = Version.class.getResourceAsStream("version.properties")) {
			properties.load(in);
		} catch (IOException ex) {
			return null;
		}
		return properties.getProperty("version");
	}
}
