package axs.gui.components.panels;

import axs.gui.apps.CardPaneApplication;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;

/**
 * Panel made of cards, built by a {@link CardCompositeBuilder}.
 * The cards are created by their factories when the panel is set up.
 */
public abstract class CardCompositePanel {

	private final CardPaneApplication application;

	private final List<Supplier<CardPanePanel>> factories;

	protected CardCompositePanel(CardPaneApplication application, List<Supplier<CardPanePanel>> factories) {
		this.application = application;
		this.factories = Collections.unmodifiableList(new ArrayList<Supplier<CardPanePanel>>(factories));
	}

	protected CardPaneApplication getApplication() {
		return application;
	}

	/**
	 * @return the cards given by the factories, leaving out the missing ones
	 */
	protected List<CardPanePanel> createCards() {
		List<CardPanePanel> cards = new ArrayList<CardPanePanel>();
		for (Supplier<CardPanePanel> factory : factories) {
			CardPanePanel card = factory.get();
			if (card != null) {
				cards.add(card);
			}
		}
		return cards;
	}

	/**
	 * Prepares the panel before it is shown.
	 */
	public abstract void init();

	/**
	 * Creates the cards.
	 */
	public abstract void setup();

	public abstract JComponent getComponent();

	public abstract void destroy();

	/**
	 * Builder of a {@link CardCompositePanel}.
	 */
	public abstract static class CardCompositeBuilder {

		private CardPaneApplication application;

		private final List<Supplier<CardPanePanel>> factories = new ArrayList<Supplier<CardPanePanel>>();

		public CardCompositeBuilder forApplication(CardPaneApplication application) {
			this.application = application;
			return this;
		}

		public CardCompositeBuilder cardFactory(Supplier<? extends CardPanePanel> factory) {
			factories.add((Supplier<CardPanePanel>) factory);
			return this;
		}

		public CardCompositeBuilder card(CardPanePanel card) {
			factories.add(Suppliers.<CardPanePanel>ofInstance(card));
			return this;
		}

		public CardCompositePanel build() {
			return build(application, factories);
		}

		protected abstract CardCompositePanel build(CardPaneApplication application, List<Supplier<CardPanePanel>> factories);
	}
}
