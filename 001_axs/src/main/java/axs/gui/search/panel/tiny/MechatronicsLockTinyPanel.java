/*
 * Builds a mechatronics lock search panel with a single preselected name option and a checkbox for
 * including concluded entries.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class MechatronicsLockTinyPanel extends UrmTinyPanel{
	
	private static final long serialVersionUID = 5652133110984261651L;
	
	private JCheckBox concluded;
	
	public MechatronicsLockTinyPanel(){
		setTitle("mechatronicsLock");
		
		// The checkbox goes on the row after those placed by the superclass; its visibility comes
		// from isConcludedFlagVisible, an overridable hook that is called during construction.
		concluded =  TinyPanelFactory.createCheckBox();
		concluded.setText(ResourceManager.getString("TinyPanel.includeConcluded"));
		concluded.setVisible(isConcludedFlagVisible());

		getConstraints().gridy++;
		add(concluded,getConstraints());
	}

	@Override
	protected JRadioButton[] getRadioOptions() {
		JRadioButton name = TinyPanelFactory.createRadioButton();
		name.setText(ResourceManager.getString("name"));
		// The action command is the string "2", and this is the only radio option.
		name.setActionCommand(String.valueOf(2));
		name.setSelected(true);

		return new JRadioButton[] 
		   		{
					name
				};
	}		

	@Override
	protected JComboBox[] getComboOptions() {
		return null;
	}	

	protected boolean isConcludedFlagVisible() {
		return true;
	}

	public boolean includeConcluded() {
		return concluded.isSelected();
	}
}
