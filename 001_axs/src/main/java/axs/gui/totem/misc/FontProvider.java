/*
 * Builds one font per FontCategory at construction. It multiplies each category's size by a
 * positive scale and rounds the result: scale 1.5 makes TITLE 28 into 42, and 1.25 makes TEXT 16
 * into 20.
 */
package axs.gui.totem.misc;

import com.google.common.base.Preconditions;

import java.awt.Font;
import java.util.EnumMap;
import java.util.Map;

public class FontProvider {

	private static final String FONT_NAME = Font.SANS_SERIF;

	private final float scale;
	private final Map<FontCategory, Font> fonts = new EnumMap<FontCategory, Font>(FontCategory.class);

	public FontProvider(float scale) {
		Preconditions.checkArgument(scale > 0.0F, "Illegal scale: %s", scale);
		this.scale = scale;
		for (FontCategory category : FontCategory.values()) {
			fonts.put(category, new Font(FONT_NAME, category.getStyle(), Math.round(category.getSize() * scale)));
		}
	}

	public float getScale() {
		return scale;
	}

	public Font getFont(FontCategory category) {
		return fonts.get(category);
	}
}
