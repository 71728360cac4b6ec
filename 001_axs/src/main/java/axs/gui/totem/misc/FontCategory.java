/*
 * Base style and point size of each kind of totem text; FontProvider scales the size.
 */
package axs.gui.totem.misc;

import java.awt.Font;

public enum FontCategory {
	TITLE(Font.BOLD, 28),
	HEADER(Font.BOLD, 20),
	TEXT(Font.PLAIN, 16),
	LABEL(Font.PLAIN, 16),
	FIELD(Font.PLAIN, 18),
	BIG_BUTTON(Font.BOLD, 22);

	private final int style;
	private final int size;

	private FontCategory(int style, int size) {
		this.style = style;
		this.size = size;
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}
}
