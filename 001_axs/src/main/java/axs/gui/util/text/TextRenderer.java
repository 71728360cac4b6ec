/*
 * Converts any value, possibly null, into display text.
 */
package axs.gui.util.text;

public interface TextRenderer {

	String getStringValue(Object value);
}
