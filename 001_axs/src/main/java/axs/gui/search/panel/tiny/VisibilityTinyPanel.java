/*
 * Defines a search panel with a single radio option that is labelled from the profile name
 * resource, carries action command "1" and starts selected. It offers no combo options (null), and
 * its constructor hides the inherited check component once the superclass constructor has
 * returned.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 * Tiny panel per la ricerca di profili per nome
 */
public class VisibilityTinyPanel extends UrmTinyPanel {

	private final static long serialVersionUID = 5946989260884426817L;

	/**
	 * Costruttore
	 */
	public VisibilityTinyPanel() {
		super();
		check.setVisible(false);
	}
	
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.UrmTinyPanel#getRadioOptions()
	 */
	@Override
	protected JRadioButton[] getRadioOptions() {
		JRadioButton button = TinyPanelFactory.createRadioButton();
		button.setText(ResourceManager.getString("Profile.name"));
		button.setActionCommand(String.valueOf(1));
		button.setSelected(true);
		return new JRadioButton[]{button};
	}
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.UrmTinyPanel#getComboOptions()
	 */
	@Override
	protected JComboBox[] getComboOptions() {
		return null;
	}
}
