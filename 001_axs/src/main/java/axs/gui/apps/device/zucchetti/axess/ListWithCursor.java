package axs.gui.apps.device.zucchetti.axess;

public class ListWithCursor extends Exception {

	private static final long serialVersionUID = 1L;
}
