package axs.gui.util;

public class UnwelcomeSettings {
}
