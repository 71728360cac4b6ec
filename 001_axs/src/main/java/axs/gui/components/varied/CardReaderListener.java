package axs.gui.components.varied;

public interface CardReaderListener<T> {
}
