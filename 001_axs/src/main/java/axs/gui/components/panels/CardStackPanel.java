/*
 * Card composite that places a CardsTogglePane inside a scroll pane. setup builds the pane from
 * the factories only when no pane exists, which means on its first call or after destroy. destroy
 * tears down the cards and empties the viewport, so a later setup can build them again.
 */
package axs.gui.components.panels;

import axs.gui.apps.CardPaneApplication;

import com.google.common.base.Supplier;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * {@link CardCompositePanel} showing its cards one above the other
 * in a {@link CardsTogglePane}.
 */
public class CardStackPanel extends CardCompositePanel {

	private final JScrollPane scroll = new JScrollPane();

	private CardsTogglePane cards;

	protected CardStackPanel(CardPaneApplication application, List<Supplier<CardPanePanel>> factories) {
		super(application, factories);
	}

	/**
	 * @return a builder of stacks of cards
	 */
	public static CardCompositeBuilder stackBuilder() {
		// Anonymous builder whose build hook creates a CardStackPanel.
		return new CardCompositeBuilder() {
			protected CardCompositePanel build(CardPaneApplication application, List<Supplier<CardPanePanel>> factories) {
				return new CardStackPanel(application, factories);
			}
		};
	}

	public void init() {
		// Scrolls 16 pixels per wheel unit.
		scroll.getVerticalScrollBar().setUnitIncrement(16);
	}

	public void setup() {
		// Prevents the cards from being built twice.
		if (cards == null) {
			cards = new CardsTogglePane(getApplication(), createCards());
			scroll.setViewportView(cards);
		}
	}

	public JComponent getComponent() {
		return scroll;
	}

	/**
	 * Null before setup and after destroy.
	 */
	public CardsTogglePane getCards() {
		return cards;
	}

	public void destroy() {
		if (cards != null) {
			cards.destroy();
			cards = null;
		}
		scroll.setViewportView(null);
	}
}
