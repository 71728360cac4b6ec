// Stand-in for axs.util.logger.Logger of the maker's library, outside this project.
package axs.util.logger;

public class Logger {

	public static boolean isEnabled() {
		return Boolean.getBoolean("axs.logger.enabled");
	}

	public static RuntimeException getRuntimeException(Throwable t) {
		if (t instanceof RuntimeException) return (RuntimeException) t;
		if (t instanceof Error) throw (Error) t;
		return new RuntimeException(t);
	}
}
