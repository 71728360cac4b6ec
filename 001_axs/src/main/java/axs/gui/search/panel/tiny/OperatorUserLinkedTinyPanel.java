/*
 * Presents a fixed three-choice combo with ids 12, 13 and 14, labelled by the "dontC", "yes" and
 * "no" resource keys. getOpUserLinkedStatus reads the choice back as the raw id.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Operator's UserLinked status search bean box.
 *
 */

public class OperatorUserLinkedTinyPanel extends TinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = -2676125837541689831L;
	
	// Box components
	private JComboBox opCombo;
	
	public OperatorUserLinkedTinyPanel() {
		super();
		setTitle("TinyPanel.operatorUserLinked");
		opCombo = getComboOptions();
		// Add content to panel
		this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.getConstraints().weightx = 1;
		this.getConstraints().gridx = 0;
		this.getConstraints().gridy = 0;
		this.add(opCombo, this.getConstraints());
	}

	/**
	 * The constructor calls this overridable method, so an override runs before any subclass
	 * fields are initialised. DefaultComboBoxModel selects the first item of a non-empty array, so
	 * the id-12 entry is selected by default.
	 */
	protected JComboBox getComboOptions() {
		IdItemComboRenderer renderer = new IdItemComboRenderer ();
		IdItem[] comboItems = {
				new IdItem(12, ResourceManager.getString("TinyPanel.operatorUserLinked.dontC")),
				new IdItem(13, ResourceManager.getString("TinyPanel.operatorUserLinked.yes")),
				new IdItem(14, ResourceManager.getString("TinyPanel.operatorUserLinked.no"))
			};
		JComboBox comboBox = TinyPanelFactory.createCombo();
		comboBox.setModel(new DefaultComboBoxModel(comboItems));
		comboBox.setRenderer(renderer);
		return comboBox;
	}

	/**
	 * Returns 12, 13 or 14 unless an overriding getComboOptions supplies other ids.
	 */
	public int getOpUserLinkedStatus(){
		return ((IdItem)opCombo.getSelectedItem()).getId();
	}

	public void refresh() {
		// nothing to do
	}
}
