package axs.gui.managers;

public class ViewerManager {
}
