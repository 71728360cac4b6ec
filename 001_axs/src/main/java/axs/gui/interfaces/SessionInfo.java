package axs.gui.interfaces;

/**
 * Information on the current session, given to the applications.
 */
public interface SessionInfo {
}
