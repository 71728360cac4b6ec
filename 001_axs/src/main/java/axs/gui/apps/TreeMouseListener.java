package axs.gui.apps;

public class TreeMouseListener {
}
