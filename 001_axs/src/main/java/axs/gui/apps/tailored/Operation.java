package axs.gui.apps.tailored;

public class Operation {
}
