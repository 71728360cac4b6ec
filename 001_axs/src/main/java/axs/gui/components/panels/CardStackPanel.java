package axs.gui.components.panels;

public class CardStackPanel {
}
