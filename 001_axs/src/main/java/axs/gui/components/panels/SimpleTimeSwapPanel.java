package axs.gui.components.panels;

import axs.gui.components.varied.DateTextField;

import java.awt.Dimension;
import java.text.SimpleDateFormat;

/**
 * List of times of the day (HH:mm), written in the field on the right.
 */
public class SimpleTimeSwapPanel extends ListTextSwapPanel {

	private static final long serialVersionUID = 1L;

	public SimpleTimeSwapPanel() {
		super(new DateTextField(new SimpleDateFormat("HH:mm"), "##:##"));
		getField().setPreferredSize(new Dimension(60, 25));
	}
}
