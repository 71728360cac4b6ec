package axs.gui.apps.analyser.results.transactions;

public class X3BioMultigateDetailPanel {
}
