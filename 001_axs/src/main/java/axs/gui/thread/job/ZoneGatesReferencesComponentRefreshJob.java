package axs.gui.thread.job;

public class ZoneGatesReferencesComponentRefreshJob {
}
