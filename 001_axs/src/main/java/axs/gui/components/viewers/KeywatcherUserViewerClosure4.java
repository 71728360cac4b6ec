package axs.gui.components.viewers;

public class KeywatcherUserViewerClosure4 {
}
