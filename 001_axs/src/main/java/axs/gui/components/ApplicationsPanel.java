package axs.gui.components;

public class ApplicationsPanel {
}
