package axs.gui.search.panel.tiny;

public class GridSnapTinyPanelClosure {
}
