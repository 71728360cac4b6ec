package axs.gui.managers;

public class GuiEventDispatcherClosure2 {
}
