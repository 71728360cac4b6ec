/*
 * Builds the meeting search panel on UrmTinyPanel. It offers one preselected name radio option
 * with action command "2" and no combo options. A check box is placed one grid row below the
 * inherited components, and includeConcluded reports its state.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class ExtMeetingTinyPanel extends UrmTinyPanel {

	private static final long serialVersionUID = 5652133110984261651L;
	private JCheckBox concluded;
	
	public ExtMeetingTinyPanel() { 
		
		this.setTitle( "TinyPanel.meeting" );
		concluded = TinyPanelFactory.createCheckBox();
		concluded.setText( ResourceManager.getString("TinyPanel.includeConcluded"));
		// Subclasses can override isConcludedFlagVisible to hide the check box. It is still added,
		// and includeConcluded still reads it.
		concluded.setVisible( isConcludedFlagVisible() );
		
		// aggiunta del flag dei meeting conclusi ai componenti
		this.getConstraints().gridy ++;
		add( concluded, this.getConstraints() );
	}
	
	@Override
	protected JRadioButton[] getRadioOptions() {
		
		JRadioButton[] options = new JRadioButton[1];
		JRadioButton name = TinyPanelFactory.createRadioButton();
		name.setText( ResourceManager.getString("name"));
		name.setActionCommand( String.valueOf( 2 ));
		name.setSelected(true);
		options[0] = name;
		return options;
	}
	
	@Override
	protected JComboBox[] getComboOptions() {
		return null; 
	}
	
	protected boolean isConcludedFlagVisible() {
		return true;
	}
	
	public boolean includeConcluded()  {
		return concluded.isSelected();
	}
}
