/*
 * Maps every TotemColor to a color: the constructor fills all constants and falls back to each
 * constant's default where the given map has no entry. DEFAULT uses only the defaults.
 */
package axs.gui.totem.misc;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.awt.Color;
import java.util.EnumMap;
import java.util.Map;

public final class ColorTheme {

	public static final ColorTheme DEFAULT = new ColorTheme(ImmutableMap.<TotemColor, Color>of());

	private final Map<TotemColor, Color> colors;

	public ColorTheme(Map<TotemColor, Color> colors) {
		EnumMap<TotemColor, Color> map = Maps.newEnumMap(TotemColor.class);
		for (TotemColor c : TotemColor.values()) {
			Color color = colors.get(c);
			map.put(c, color != null ? color : c.getDefaultColor());
		}
		this.colors = map;
	}

	public Color getColor(TotemColor color) {
		return colors.get(color);
	}
}
