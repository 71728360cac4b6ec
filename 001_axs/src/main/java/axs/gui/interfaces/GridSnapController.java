package axs.gui.interfaces;

/**
 * Controller of the snapping grid of a synoptic.
 */
public interface GridSnapController {

	/**
	 * Whether positions snap to the grid of getGridSize.
	 */
	boolean isGridSnap();

	void setGridSnap(boolean gridSnap);

	int getGridSize();

	void setGridSize(int gridSize);
}
