package axs.gui.apps.tree;

public class AxsTree {
}
