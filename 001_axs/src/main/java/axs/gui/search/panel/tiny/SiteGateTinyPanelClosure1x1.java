package axs.gui.search.panel.tiny;

public class SiteGateTinyPanelClosure1x1 {
}
