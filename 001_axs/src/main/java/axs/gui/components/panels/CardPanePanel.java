package axs.gui.components.panels;

public interface CardPanePanel {
}
