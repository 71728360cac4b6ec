package axs.gui.bean.editors.varied;

import java.awt.Color;

/**
 * An editor of the links between the functions of a gate and the inputs and outputs of its device.
 */
public interface IGateLinksEditor {

	/**
	 * Shows the functions of the gate type given.
	 */
	void setTable(byte gateType);

	/**
	 * Reloads the inputs and outputs offered for the number of expansion boards given.
	 */
	void loadIoPorts(int numNeomax);

	/**
	 * Colors of the cell borders of the links tables.
	 */
	interface ColorConstraints {
		/** Shadow of the lowered bevel border of an edited cell. */
		Color OAKS_SHADOW = new Color(153, 153, 153);
	}
}
