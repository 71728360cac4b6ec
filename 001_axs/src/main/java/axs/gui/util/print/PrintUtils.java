/*
 * Appends "label: value" entries, each followed by a separator, to a StringBuffer.
 */
package axs.gui.util.print;

import axs.gui.managers.ResourceManager;

public class PrintUtils {

	private static final String DEFAULT_SEPARATOR = "\n";

	private PrintUtils() {
	}

	public static void add(StringBuffer buffer, String label, Object value) {
		add(buffer, label, value, DEFAULT_SEPARATOR);
	}

	public static void add(StringBuffer buffer, String label, boolean value) {
		add(buffer, label, value, DEFAULT_SEPARATOR);
	}

	public static void add(StringBuffer buffer, String label, boolean value, String separator) {
		// A boolean is written as the ResourceManager string for the key yes or no.
		add(buffer, label, (Object) ResourceManager.getString(value ? "yes" : "no"), separator);
	}

	public static void add(StringBuffer buffer, String label, Object value, String separator) {
		// A null or empty label omits the prefix, and a null value prints as empty; label Name
		// with a null value gives "Name: " followed by a newline.
		if (label != null && label.length() > 0) {
			buffer.append(label).append(": ");
		}
		buffer.append(value != null ? value.toString() : "").append(separator);
	}

	public static void removeLastChar(StringBuffer buffer) {
		// Drops one trailing character, such as the default newline separator, and leaves an empty
		// buffer alone.
		if (buffer.length() > 0) {
			buffer.setLength(buffer.length() - 1);
		}
	}
}
