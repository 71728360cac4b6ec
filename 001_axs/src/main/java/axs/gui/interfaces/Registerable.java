package axs.gui.interfaces;

/**
 * Component that registers itself for server events while alive
 * and gives up its resources when destroyed.
 */
public interface Registerable {

	void destroy();
}
