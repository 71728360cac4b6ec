package axs.gui.components.viewers;

public class KeywatcherUserRefreshJob {
}
