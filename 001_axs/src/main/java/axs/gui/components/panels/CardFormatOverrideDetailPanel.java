package axs.gui.components.panels;

public class CardFormatOverrideDetailPanel {
}
