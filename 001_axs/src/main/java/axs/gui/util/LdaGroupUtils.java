/*
 * Non-instantiable holder for a callback that reports a log message key together with replacement
 * arguments.
 */
package axs.gui.util;

public class LdaGroupUtils {

	public interface CallBackLog {

		void setPanelLog(String key, Object... replacements);
	}

	private LdaGroupUtils() {
	}
}
