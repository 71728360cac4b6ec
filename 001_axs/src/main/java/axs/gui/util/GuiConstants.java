/*
 * Shared colors and cursors for the GUI, such as a pale yellow (255, 255, 204) for required
 * fields; the class cannot be instantiated.
 */
package axs.gui.util;

import java.awt.Color;
import java.awt.Cursor;

public class GuiConstants {

	public static final Color REQUIRED_FIELD_COLOR = new Color(255, 255, 204);
	public static final Color BORDER_COLOR = new Color(160, 160, 160);
	public static final Color RIGHT_SELECTED_COLOR = new Color(255, 153, 153);
	public static final Color ROLLOVER_COLOR = new Color(153, 204, 255);

	public static final Cursor DEFAULT_CURSOR = Cursor.getDefaultCursor();
	public static final Cursor WAIT_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	public static final Cursor HAND_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

	private GuiConstants() {
	}
}
