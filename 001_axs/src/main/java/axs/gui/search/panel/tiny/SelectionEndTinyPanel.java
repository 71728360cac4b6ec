/*
 * Lets the user pick one of four selection-end outcomes, ids 0 to 3, from a fixed combo and
 * returns the chosen id as a byte.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class SelectionEndTinyPanel extends TinyPanel {

	private JComboBox combo;
	private static final long serialVersionUID = 4294869218395039360L;


	/**
	 * Ids run 0 through 3 in list order, and the model starts on the first entry, id 0.
	 */
	private static final IdItem items[] = {
		new IdItem(0,ResourceManager.getString("SelectedUser.selectionEndDontCare")),
		new IdItem(1,ResourceManager.getString("SelectedUser.selectionEndOK")),
		new IdItem(2,ResourceManager.getString("SelectedUser.selectionEndKO")),
		new IdItem(3,ResourceManager.getString("SelectedUser.selectionEndTO")),
	};


	public SelectionEndTinyPanel() {

		setTitle("TinyPanel.selectionEnd");

		combo = TinyPanelFactory.createCombo();
		combo.setModel(new DefaultComboBoxModel<IdItem>(items));
		combo.setRenderer(new IdItemComboRenderer());

		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;

		add(combo, getConstraints());

	}

	@Override
	public void refresh() {
		//do nothing;
	}


	public byte getSelectionEndStatus() {

		// All four ids fit in a byte, so the cast keeps them unchanged; for example, the third
		// entry returns 2.
		return (byte)((IdItem)combo.getSelectedItem()).getId();

	}

}
