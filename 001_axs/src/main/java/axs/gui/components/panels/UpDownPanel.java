package axs.gui.components.panels;

public class UpDownPanel {
}
