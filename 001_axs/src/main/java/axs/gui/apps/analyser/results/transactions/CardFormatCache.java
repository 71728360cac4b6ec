package axs.gui.apps.analyser.results.transactions;

public class CardFormatCache {
}
