package axs.gui.apps.analyser.interfaces;

public class TableDataSource {
}
