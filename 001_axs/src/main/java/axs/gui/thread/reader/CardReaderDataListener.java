package axs.gui.thread.reader;

public class CardReaderDataListener {
}
