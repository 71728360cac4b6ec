/*
 * Turns values into text with toString, using the configured string for null.
 */
package axs.gui.util.text;

public class DefaultTextRenderer implements TextRenderer {

	private final String nullValue;

	public DefaultTextRenderer(String nullValue) {
		this.nullValue = nullValue;
	}

	public String getStringValue(Object value) {
		return value != null ? value.toString() : nullValue;
	}
}
