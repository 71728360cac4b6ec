package axs.gui.managers;

public class PrintCardManager {
}
