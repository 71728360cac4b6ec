package axs.gui.util;

public class TotemSettings {
}
