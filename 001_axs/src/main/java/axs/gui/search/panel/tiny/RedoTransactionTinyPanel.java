/*
 * Passes the given listener and the Action.export label key to the inherited button panel.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionListener;

public class RedoTransactionTinyPanel extends ButtonTinyPanel {


	private static final long serialVersionUID = 1617960447193642036L;
	
	public RedoTransactionTinyPanel(ActionListener action) {
		super(action,"Action.export");
	}
	
}
