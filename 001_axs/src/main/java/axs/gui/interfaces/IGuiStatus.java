package axs.gui.interfaces;

/**
 * Status of the GUI shown in the status bar.
 */
public interface IGuiStatus {

	boolean isLogged();

	boolean isServerReachable();

	String getOperator();

	String getStation();

	long getServerTime();

	/**
	 * Counts of pings done and failed, shown in the status bar.
	 */
	int getPingDones();

	int getPingFails();
}
