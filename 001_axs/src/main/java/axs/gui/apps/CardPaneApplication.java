package axs.gui.apps;

import axs.gui.components.panels.CardPanePanel;

/**
 * Application whose left pane is a set of cards: it is told when a card is opened or closed.
 */
public interface CardPaneApplication {

	/**
	 * @return <tt>true</tt> if the card has been opened
	 */
	boolean cardOpened(CardPanePanel card);

	/**
	 * @return <tt>true</tt> if the card has been closed
	 */
	boolean cardClosed(CardPanePanel card);
}
