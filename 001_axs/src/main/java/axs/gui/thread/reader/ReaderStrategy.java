package axs.gui.thread.reader;

public interface ReaderStrategy {
}
