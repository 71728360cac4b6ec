package axs.gui.components;

public class AxsToolBar {
}
