/*
 * Offers a fixed list of report layout types in one full-width combo and exposes the chosen id as
 * a short. Callers follow selection changes through addActionListener and removeActionListener,
 * which forward straight to the combo.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ReportTypeTinyPanel extends TinyPanel {

	private static final long serialVersionUID = 6962900453950691734L;
	private final JComboBox reportLayoutTypeCombo;
	/**
	 * Shared by all instances, with labels fetched from ResourceManager when the class loads; the
	 * model selects the first entry, id 28, at construction.
	 */
	private static IdItem[] layoutTypes = new IdItem[] {
		    new IdItem(28,ResourceManager.getString("SearchPanel.internalUsers")),
		    new IdItem(29,ResourceManager.getString("SearchPanel.externalUsers")),
		    new IdItem(33,ResourceManager.getString("SearchPanel.visitors")),
		    new IdItem(133,ResourceManager.getString("SearchPanel.participant")),
		    new IdItem(30,ResourceManager.getString("SearchPanel.vehicles")),
		    new IdItem(47,ResourceManager.getString("SearchPanel.cards")),
		    new IdItem(52,ResourceManager.getString("SearchPanel.presences")),
			new IdItem(130,ResourceManager.getString("SearchPanel.generic.report")),
	};

	public ReportTypeTinyPanel() {

		setTitle("TinyPanel.report");
		reportLayoutTypeCombo = TinyPanelFactory.createCombo();
		reportLayoutTypeCombo.setModel(new DefaultComboBoxModel<>(layoutTypes));
		reportLayoutTypeCombo.setRenderer(new IdItemComboRenderer());
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(reportLayoutTypeCombo, getConstraints());
	}

	@Override
	public void refresh() {
	}

	/**
	 * Returns 0 when nothing is selected, otherwise the item's id narrowed to short; for example,
	 * the generic report entry gives 130.
	 */
	public short getSelectedType() {
		final IdItem idItem = (IdItem) reportLayoutTypeCombo.getSelectedItem();
		if(idItem == null) {
			return 0;
		}
		else
			return (short) idItem.getId();
	}
	
	/**
	 * The listener fires on combo action events, such as the user picking another type.
	 */
	public void addActionListener(ActionListener action) {
		reportLayoutTypeCombo.addActionListener(action);
	}
	
	public void removeActionListener(ActionListener action) {
		reportLayoutTypeCombo.removeActionListener(action);
	}


}
