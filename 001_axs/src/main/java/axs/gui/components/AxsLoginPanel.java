package axs.gui.components;

public class AxsLoginPanel {
}
