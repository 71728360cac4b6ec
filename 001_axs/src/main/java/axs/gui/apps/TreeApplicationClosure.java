package axs.gui.apps;

public class TreeApplicationClosure {
}
