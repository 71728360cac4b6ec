package axs.gui.apps.analyser.results.transactions;

public class FdWb02DetailPanel {
}
