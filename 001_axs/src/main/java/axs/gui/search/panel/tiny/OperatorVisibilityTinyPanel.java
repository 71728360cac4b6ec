/*
 * Specializes BeanComboTinyPanel by supplying a resource key for its title and a fixed bean type
 * code; all other behaviour comes from the base class.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

/**
 * Operator's Visibility search bean box.
 *
 */

public class OperatorVisibilityTinyPanel extends BeanComboTinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = 2466831361781388227L;

	public OperatorVisibilityTinyPanel() throws RightException {
		super();
	}

	protected String getTitle() {
		return "TinyPanel.operatorVisibility";
	}

	protected short getBeanType() {
		return 16;
	}
}
