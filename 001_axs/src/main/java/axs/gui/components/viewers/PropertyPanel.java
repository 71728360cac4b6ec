package axs.gui.components.viewers;

/**
 * Component of a properties panel that gives up its resources when the panel is destroyed.
 */
public interface PropertyPanel {

	/**
	 * Called when the properties panel is destroyed, to release held resources.
	 */
	void destroy();
}
