package axs.gui.apps.urm.search;

public class UrmSearchPanelClosure2 {
}
