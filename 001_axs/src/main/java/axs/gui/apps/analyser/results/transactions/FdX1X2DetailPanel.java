package axs.gui.apps.analyser.results.transactions;

public class FdX1X2DetailPanel {
}
