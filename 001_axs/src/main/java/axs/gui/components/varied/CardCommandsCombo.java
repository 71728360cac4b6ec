package axs.gui.components.varied;

/**
 * Combo of the commands that the operator may send to a card.
 */
public class CardCommandsCombo extends CommandsCombo {

	private static final long serialVersionUID = 1L;
}
