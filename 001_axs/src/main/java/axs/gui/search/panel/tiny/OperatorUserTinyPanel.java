/*
 * Gives UrmTinyPanel two radio options, name and description, whose action commands are the
 * strings "1" and "2". getComboOptions returns null instead of an array of combos.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 * Operator user search bean box: name / description.
 *
 */

public class OperatorUserTinyPanel extends UrmTinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = 7382115521441980883L;

	protected JRadioButton[] getRadioOptions(){
		JRadioButton nameOperator = TinyPanelFactory.createRadioButton();
		nameOperator.setText(ResourceManager.getString("Operator.name"));
		nameOperator.setActionCommand(String.valueOf(1));
		// The name option starts selected, and the description button is left unselected.
		nameOperator.setSelected(true);

		JRadioButton descriptionOperator = TinyPanelFactory.createRadioButton();
		descriptionOperator.setText(ResourceManager.getString("Operator.description"));
		descriptionOperator.setActionCommand(String.valueOf(2));
		
		return new JRadioButton[]{nameOperator, descriptionOperator};
	}
	
	protected JComboBox[] getComboOptions(){
		return null;
	}

}
