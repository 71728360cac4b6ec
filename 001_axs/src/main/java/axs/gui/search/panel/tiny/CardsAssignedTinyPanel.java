/*
 * A panel with a single combo of five card-situation options, placed in the top-left cell and
 * stretched across the row; getCardsStatus returns the chosen id, and refresh does nothing.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class CardsAssignedTinyPanel extends TinyPanel {

	private static final long serialVersionUID = -4210538039851740481L;

	private JComboBox cards;

	/**
	 * Ids run 1 to 5 in list order; a new DefaultComboBoxModel selects the first entry, so the
	 * status is 1 until the user changes it.
	 */
	private IdItem[] cardOptions = {
		new IdItem(1, ResourceManager.getString("TinyPanel.meeting.withAnyCardSit")),
		new IdItem(2, ResourceManager.getString("TinyPanel.meeting.withoutCard")),
		new IdItem(3, ResourceManager.getString("TinyPanel.meeting.withCardNotEmit")),
		new IdItem(4, ResourceManager.getString("TinyPanel.meeting.withCardEmit")),
		new IdItem(5, ResourceManager.getString("TinyPanel.meeting.withNoTechnologyCard"))
	};

	public CardsAssignedTinyPanel() throws RightException {
		super();
		setTitle("TinyPanel.cards");
		addTestCards();
	}

	private void addTestCards() {

		IdItemComboRenderer renderer = new IdItemComboRenderer();

		cards = TinyPanelFactory.createCombo();
		cards.setModel(new DefaultComboBoxModel(cardOptions));
		cards.setRenderer(renderer);

		getConstraints().gridy++;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1;
		getConstraints().gridx = 0;
		// This overrides the gridy increment above, so the combo always sits at row 0, column 0.
		getConstraints().gridy = 0;
		this.add(cards, getConstraints());
	}

	public int getCardsStatus() {
		return ((IdItem)cards.getSelectedItem()).getId();
	}

	@Override
	public void refresh() {}
}
