/*
 * Builds a card search panel with two radio buttons, clear code or card code, and two combos that
 * filter by assignment state and card type. UrmTinyPanel receives the arrays from getRadioOptions
 * and getComboOptions, and the two getters read back the ids of the chosen items.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class CardTinyPanel extends UrmTinyPanel {

	private static final long serialVersionUID = 6387140195225709026L;

	/**
	 * Id that getCardType returns when the leading all-types entry is selected.
	 */
	public static final int NO_CARD_TYPE = -1;

	private JComboBox assignedCombo;
	private JComboBox cardTypeCombo;

	public CardTinyPanel() {
		super();
		setTitle("TinyPanel.card");
	}

	@Override
	protected JRadioButton[] getRadioOptions() {
		// Action commands are the option ids as strings: "0" for clear code, "1" for card code;
		// the clear option starts selected.
		JRadioButton clearRadio = TinyPanelFactory.createRadioButton();
		clearRadio.setText(ResourceManager.getString("TinyPanel.clearCode"));
		clearRadio.setActionCommand(String.valueOf(0));

		JRadioButton cardRadio = TinyPanelFactory.createRadioButton();
		cardRadio.setText(ResourceManager.getString("TinyPanel.cardCode"));
		cardRadio.setActionCommand(String.valueOf(1));

		clearRadio.setSelected(true);
		return new JRadioButton[] {
			clearRadio,
			cardRadio
		};
	}

	@Override
	protected JComboBox[] getComboOptions() {
		// One renderer instance serves both combos.
		IdItemComboRenderer renderer = new IdItemComboRenderer();

		IdItem[] assignedItems = {
			new IdItem(0, ResourceManager.getString("TinyPanel.assignedDontCare")),
			new IdItem(1, ResourceManager.getString("TinyPanel.assignedOnly")),
			new IdItem(2, ResourceManager.getString("TinyPanel.notAssignedOnly"))
		};

		assignedCombo = TinyPanelFactory.createCombo();
		assignedCombo.setModel(new DefaultComboBoxModel(assignedItems));
		assignedCombo.setRenderer(renderer);

		cardTypeCombo = TinyPanelFactory.createCombo();
		// The card type list gets an extra first entry with id NO_CARD_TYPE, so choosing it yields
		// -1.
		cardTypeCombo.setModel(new DefaultComboBoxModel(
				GuiUtils.addFirstOption(
					GuiUtils.getCardTypeItems(),
					new IdItem(NO_CARD_TYPE, ResourceManager.getString("TinyPanel.allTypes"))
		)));
		cardTypeCombo.setMaximumRowCount(10);
		cardTypeCombo.setRenderer(renderer);

		return new JComboBox[] {
			assignedCombo,
			cardTypeCombo
		};
	}

	/**
	 * Both combo fields are only assigned in getComboOptions, so these getters need that method to
	 * have run first; this one returns 0, 1 or 2 for the chosen assignment option.
	 */
	public int getAssignedStatus() {
		return ((IdItem)assignedCombo.getSelectedItem()).getId();
	}

	public int getCardType() {
		return ((IdItem)cardTypeCombo.getSelectedItem()).getId();
	}

	@Override
	public void refresh() {}
}
