/*
 * Builds a scrolling stack of search panels, one for each configured bean type that the user may
 * view and the subclass can supply. Calls must go init, then startApplication, then destroy; a new
 * init is needed before a rebuild. Show flags and the card application reach the panels only if
 * they are set before startApplication. The built panels are kept so results can be removed from
 * all of them and card swipes can be passed to the selected one.
 */
package axs.gui.apps.urm;

import axs.gui.apps.CardPaneApplication;
import axs.gui.components.panels.CardPanePanel;
import axs.gui.components.panels.CardsTogglePane;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.search.panel.SearchPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.VisibilityUtils;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Left panel of the search applications: one card for each searched bean type
 */
public abstract class DataSearchComponent {

	private final IAxsApplication application;
	private final short[] types;
	/**
	 * Taken from the application when it is a CardPaneApplication; otherwise null until
	 * setCardPanelApplication is called.
	 */
	private CardPaneApplication cardPanelApplication;
	private JScrollPane scroll;
	private CardsTogglePane cards;
	private final List<SearchPanel> panels = new ArrayList<SearchPanel>();
	private boolean constructed = false;

	private boolean showTopPanel = true;
	private boolean showLeftButton = true;
	private boolean showCenterButton = true;

	protected DataSearchComponent(IAxsApplication application, short[] types) {
		this.application = application;
		this.types = types;
		if (application instanceof CardPaneApplication)
			cardPanelApplication = (CardPaneApplication) application;
	}

	/**
	 * @return the search panel of the given bean type, null if there is none
	 */
	protected abstract SearchPanel createSearchPanel(short type);

	public void setCardPanelApplication(CardPaneApplication cardPanelApplication) {
		this.cardPanelApplication = cardPanelApplication;
	}

	public void setShowTopPanel(boolean showTopPanel) {
		this.showTopPanel = showTopPanel;
	}

	public void setShowLeftButton(boolean showLeftButton) {
		this.showLeftButton = showLeftButton;
	}

	public void setShowCenterButton(boolean showCenterButton) {
		this.showCenterButton = showCenterButton;
	}

	public void init() {
		scroll = new JScrollPane();
		// Scrolls 16 units per arrow or wheel step.
		scroll.getVerticalScrollBar().setUnitIncrement(16);
	}

	public JComponent getPanel() {
		return scroll;
	}

	public void startApplication() {
		// Repeated calls do nothing until destroy resets the flag. init must have run first, or
		// scroll is null here.
		if (constructed)
			return;

		List<CardPanePanel> cardPanels = new ArrayList<CardPanePanel>();
		for (int i = 0; i < types.length; i++) {
			// Types that yield no panel are left out, so the cards follow the order of types with
			// those types skipped.
			SearchPanel panel = createPanel(types[i]);
			if (panel != null) {
				panels.add(panel);
				cardPanels.add(panel);
			}
		}
		cards = new CardsTogglePane(cardPanelApplication, cardPanels);
		scroll.setViewportView(cards);
		constructed = true;
	}

	private SearchPanel createPanel(short type) {
		// Without the view right no creation is even attempted.
		if (!VisibilityUtils.hasViewRight(type))
			return null;
		// A failure while creating or building one panel is logged and drops only that type's
		// card.
		try {
			SearchPanel panel = createSearchPanel(type);
			if (panel == null)
				return null;
			panel.setShowTopPanel(showTopPanel);
			panel.setShowLeftButton(showLeftButton);
			panel.setShowCenterButton(showCenterButton);
			panel.setIAxsApplication(application);
			panel.ensureBuilt();
			panel.showPanel();
			return panel;
		} catch (Exception ex) {
			GuiLogger.error(getClass(), "error creating the search panel of type " + type, ex);
			return null;
		}
	}

	public void destroy() {
		for (SearchPanel panel : panels) {
			// Each panel has its own try, so one failing destroy does not stop the rest.
			try {
				panel.destroy();
			} catch (Exception ex) {
				GuiLogger.printEx(ex);
			}
		}
		panels.clear();
		if (cards != null) {
			cards.destroy();
			cards = null;
		}
		if (scroll != null) {
			scroll.removeAll();
			scroll = null;
		}
		// Allows a later rebuild; init must run again first because scroll is now null.
		constructed = false;
	}

	private SearchPanel getSelectedPanel() {
		if (cards == null || cards.getSelectedCard() == null)
			return null;
		CardPanePanel panel = cards.getSelectedCard().getPanel();
		// Null when nothing is selected or the selected card is not a search panel.
		return panel instanceof SearchPanel ? (SearchPanel) panel : null;
	}

	public void removeResult(BaseDescriptor obj) {
		for (SearchPanel panel : panels) {
			if (panel.getResultList() != null)
				panel.getResultList().removeResult(obj);
		}
	}

	public void onCardReadEvent(CardReaderEvent event) {
		SearchPanel panel = getSelectedPanel();
		// Only a selected panel that implements CardReaderListener receives the swipe; otherwise
		// the swipe is dropped.
		if (panel instanceof CardReaderListener)
			((CardReaderListener) panel).onCardReadEvent(event);
	}
}
