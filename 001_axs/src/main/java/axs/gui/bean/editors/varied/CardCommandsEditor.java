/*
 * Specializes the commands editor for cards by overriding its combo factory, so the inherited
 * editor uses a CardCommandsCombo.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.varied.CardCommandsCombo;
import axs.gui.components.varied.CommandsCombo;

/**
 * Command editor for cards
 *
 */
public class CardCommandsEditor extends CommandsEditor {

	/* (non-Javadoc)
	 * @see axs.gui.bean.editors.varied.CommandsEditor#createCombo()
	 */
	protected CommandsCombo createCombo() {
		// Each call builds a new combo instead of reusing a shared one.
		return new CardCommandsCombo();
	}

}
