package axs.gui.launcher;

/**
 * Log.java
 * 
 * The log of the installation messages
 *
 */
public interface Log {

	void setStatusMessage(String message);
	
	void setErrorMessage(Exception ex);
}
