package axs.gui.apps.analyser.results.transactions;

public class HidRKL55ReaderDetailPanel {
}
