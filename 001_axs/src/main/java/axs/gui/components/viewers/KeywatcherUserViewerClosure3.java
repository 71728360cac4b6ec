package axs.gui.components.viewers;

public class KeywatcherUserViewerClosure3 {
}
