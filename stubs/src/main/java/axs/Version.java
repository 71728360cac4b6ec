// Stand-in for axs.Version of the maker's library, outside this project: a release build unless the system property axs.development is true.
package axs;

public class Version {

	public static boolean isDevelopment() {
		return Boolean.getBoolean("axs.development");
	}
}
