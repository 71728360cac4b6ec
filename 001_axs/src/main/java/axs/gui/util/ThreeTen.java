package axs.gui.util;

public class ThreeTen {
}
