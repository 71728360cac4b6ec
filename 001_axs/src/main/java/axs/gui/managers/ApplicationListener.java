package axs.gui.managers;

public class ApplicationListener {
}
