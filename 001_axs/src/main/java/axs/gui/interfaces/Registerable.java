package axs.gui.interfaces;

/**
 * Component that registers itself for the events of the server while it is shown.
 */
public interface Registerable {

	void register();

	void unregister();
}
