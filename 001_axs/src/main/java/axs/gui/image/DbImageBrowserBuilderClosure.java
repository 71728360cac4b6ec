package axs.gui.image;

public class DbImageBrowserBuilderClosure {
}
