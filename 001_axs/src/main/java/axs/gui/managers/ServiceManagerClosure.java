package axs.gui.managers;

public class ServiceManagerClosure {
}
