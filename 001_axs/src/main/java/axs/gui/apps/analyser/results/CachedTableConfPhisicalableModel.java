package axs.gui.apps.analyser.results;

public class CachedTableConfPhisicalableModel<T> {
}
