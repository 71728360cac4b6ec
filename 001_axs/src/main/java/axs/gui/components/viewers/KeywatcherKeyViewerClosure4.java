package axs.gui.components.viewers;

public class KeywatcherKeyViewerClosure4 {
}
