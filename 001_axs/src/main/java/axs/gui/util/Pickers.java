package axs.gui.util;

public class Pickers {
}
