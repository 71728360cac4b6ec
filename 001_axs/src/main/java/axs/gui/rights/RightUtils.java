/*
 * commandPrefix gives the prefix "command."; the private constructor prevents instances.
 */
package axs.gui.rights;

public class RightUtils {

	private static final String COMMAND_PREFIX = "command.";

	private RightUtils() {
	}

	public static String commandPrefix() {
		return COMMAND_PREFIX;
	}
}
