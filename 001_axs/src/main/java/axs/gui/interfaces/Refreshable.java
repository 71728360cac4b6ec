package axs.gui.interfaces;

/**
 * Component that can reload what it shows.
 */
public interface Refreshable {

	void refresh();
}
