package axs.gui.components.panels;

import java.awt.Dimension;

/**
 * List of cron expressions, written in the text field on the right.
 */
public class CronExpressionsSwapPanel extends ListTextSwapPanel {

	private static final long serialVersionUID = 1L;

	public CronExpressionsSwapPanel() {
		// Only the entry field is sized, 200 by 25 pixels.
		getField().setPreferredSize(new Dimension(200, 25));
	}
}
