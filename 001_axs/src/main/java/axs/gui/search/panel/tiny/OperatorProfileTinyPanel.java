/*
 * Supplies the title key and bean type 15 to BeanComboTinyPanel, and the constructor passes on the
 * RightException that the parent constructor declares.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

/**
 * Operator profile search bean box.
 *
 */

public class OperatorProfileTinyPanel extends BeanComboTinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = 1908184327169151012L;

	public OperatorProfileTinyPanel() throws RightException {
		super();
	}

	protected String getTitle() {
		return "TinyPanel.operatorProfile";
	}

	protected short getBeanType() {
		return 15;
	}
}
