package axs.gui.components.util;

public class Button {
}
