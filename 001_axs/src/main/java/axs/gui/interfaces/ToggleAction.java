package axs.gui.interfaces;

/**
 * Action run when a toggle button shows or hides its panel.
 */
public interface ToggleAction {

	void toggled(boolean visible);
}
