package axs.gui.apps;

public class SafeTreeSelectionListener {
}
