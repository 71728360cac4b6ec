package axs.gui.util;

public class Destruction {
}
