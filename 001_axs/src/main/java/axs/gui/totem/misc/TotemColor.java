/*
 * Named colors of the totem screens, each with a built-in default. ColorTheme uses that default
 * for any color its map leaves out.
 */
package axs.gui.totem.misc;

import java.awt.Color;

public enum TotemColor {
	BACKGROUND(new Color(0xFFFFFF)),
	FOREGROUND(new Color(0x333333)),
	TITLE_FOREGROUND(new Color(0x1F4E79)),
	ERROR_FOREGROUND(new Color(0xC00000)),
	HOME_OPERATION_IDLE_BACKGROUND(new Color(0xF2F6FA)),
	HOME_OPERATION_IDLE_BORDER(new Color(0xBFCFDF)),
	HOME_OPERATION_OVER_BACKGROUND(new Color(0xDCE8F4)),
	HOME_OPERATION_OVER_BORDER(new Color(0x1F4E79)),
	HOME_OPERATION_FOREGROUND(new Color(0x1F4E79));

	private final Color defaultColor;

	private TotemColor(Color defaultColor) {
		this.defaultColor = defaultColor;
	}

	public Color getDefaultColor() {
		return defaultColor;
	}
}
