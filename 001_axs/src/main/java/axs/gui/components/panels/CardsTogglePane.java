/*
 * Vertical stack of cards, each made of a toggle button followed by its hidden component, with at
 * most one card open at a time. A button click selects its card, or clears the selection when the
 * click deselected the button. select closes the previous card, turning off its button, its
 * visibility and its panel and then notifying the application, before opening the new card in the
 * same order. destroy unhooks the buttons and destroys every card's component.
 */
package axs.gui.components.panels;

import axs.gui.apps.CardPaneApplication;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Cards one above the other, each with a toggle button: one card at a time
 * is open under its button. The application is told which card is opened
 * and closed.
 */
public class CardsTogglePane extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final CardPaneApplication application;

	/**
	 * Holds only the non-null panels, in the order given.
	 */
	private final List<Card> cards = new ArrayList<Card>();

	/**
	 * Null while every card is closed.
	 */
	private Card selected;

	public CardsTogglePane(CardPaneApplication application, CardPanePanel[] panels) {
		this(application, Arrays.asList(panels));
	}

	public CardsTogglePane(CardPaneApplication application, Collection<CardPanePanel> panels) {
		super(new GridBagLayout());
		this.application = application;
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		// Rows alternate between button and component, so card n has its button at row 2n and its
		// component at row 2n+1; null panels are skipped without leaving gaps.
		for (Iterator<CardPanePanel> i = panels.iterator(); i.hasNext();) {
			CardPanePanel panel = i.next();
			if (panel == null) {
				continue;
			}
			Card card = new Card(panel);
			card.button.addActionListener(this);
			cards.add(card);
			add(card.button, gbc);
			gbc.gridy++;
			add(card.getComponent(), gbc);
			card.getComponent().setVisible(false);
			gbc.gridy++;
		}
		// A final filler with vertical weight takes up the extra height, so the cards stay packed
		// at the top.
		gbc.weighty = 1;
		add(new JPanel(), gbc);
	}

	public void actionPerformed(ActionEvent e) {
		for (Card card : cards) {
			if (card.button == e.getSource()) {
				// A toggle button has already flipped its state when the event arrives, so
				// isSelected tells whether the user opened or closed the card.
				select(card.button.isSelected() ? card : null);
				return;
			}
		}
	}

	private void select(Card card) {
		// When the open card's button is clicked, select(null) runs, closes that card here and
		// opens nothing.
		if (selected != null) {
			selected.button.setSelected(false);
			selected.getComponent().setVisible(false);
			selected.hidePanel();
			application.cardClosed(selected.getPanel());
		}
		selected = card;
		if (selected != null) {
			selected.button.setSelected(true);
			selected.getComponent().setVisible(true);
			selected.showPanel();
			application.cardOpened(selected.getPanel());
		}
		revalidate();
		repaint();
	}

	/**
	 * @return the open card, <tt>null</tt> if all the cards are closed
	 */
	public Card getSelectedCard() {
		return selected;
	}

	/**
	 * Closes the open card and destroys the components of all the cards.
	 */
	public void destroy() {
		for (Card card : cards) {
			card.button.removeActionListener(this);
			// Each component is destroyed inside its own try, so one failing card does not stop
			// the others.
			try {
				GuiUtils.destroy(card.getComponent());
			}
			catch (Throwable ex) {
				GuiLogger.printEx(ex);
			}
		}
		cards.clear();
		selected = null;
		// Removes the buttons, the components and the filler from the panel.
		removeAll();
	}

	/**
	 * A card with its toggle button.
	 */
	public static class Card implements CardPanePanel {

		private final CardPanePanel panel;

		private final JToggleButton button;

		Card(CardPanePanel panel) {
			this.panel = panel;
			// The panel's name is a resource key, and the button shows the text looked up for it.
			this.button = new JToggleButton(ResourceManager.getString(panel.getName()));
		}

		/**
		 * @return the panel shown by the card
		 */
		public CardPanePanel getPanel() {
			return panel;
		}

		public String getName() {
			return panel.getName();
		}

		public void showPanel() {
			panel.showPanel();
		}

		public void hidePanel() {
			panel.hidePanel();
		}

		public void clearPanel() {
			panel.clearPanel();
		}

		public JComponent getComponent() {
			return panel.getComponent();
		}
	}
}
