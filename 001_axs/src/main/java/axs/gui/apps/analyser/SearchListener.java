package axs.gui.apps.analyser;

public class SearchListener {
}
