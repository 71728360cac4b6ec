package axs.gui.apps;

public interface CardPaneApplication {
}
