package axs.gui.apps.analyser.results.transactions;

public class FeDO04DetailPanel {
}
