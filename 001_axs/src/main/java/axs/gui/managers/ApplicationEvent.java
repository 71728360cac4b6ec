package axs.gui.managers;

public class ApplicationEvent {
}
