package axs.gui.apps.analyser.results.transactions;

public class FdRfid5KDetailPanel {
}
