package axs.gui.apps.tailored;

public class OperationSelectorPanel {
}
