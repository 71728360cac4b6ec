package axs.gui.interfaces;

/**
 * Object whose cached state can be invalidated.
 */
public interface Validable {

	void invalidate();
}
