package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 * Tiny panel per la ricerca di visitatori
 */
public class VisitorTinyPanel extends UrmTinyPanel {

	private final static long serialVersionUID = -6887040762668892916L;

	/**
	 * Costruttore
	 */
	public VisitorTinyPanel() {
		super();
		setTitle("TinyPanel.visitor");
		check.setText(ResourceManager.getString("Visitor.onlyOnGoing"));
	}
	
	/**
	 * Restituisce indicazione se è stato abilitato il filtro sui
	 * visitatori in carico
	 * 
	 * @return boolean <code>true</code> se si vuol filtrare
	 * 		   soltanto i visitator in carico
	 */
	public boolean onlyOnGoing() {
		return check.isSelected();
	}

	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.TinyPanel#refresh()
	 */
	@Override
	public void refresh() {
	}
	
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.UrmTinyPanel#getRadioOptions()
	 */
	@Override
	protected JRadioButton[] getRadioOptions() {
		JRadioButton surnameButton = TinyPanelFactory.createRadioButton();
		surnameButton.setText(ResourceManager.getString("Visitor.surname"));
		surnameButton.setActionCommand(String.valueOf(3));
		JRadioButton societyButton = TinyPanelFactory.createRadioButton();
		societyButton.setText(ResourceManager.getString("Visitor.society"));
		societyButton.setActionCommand(String.valueOf(4));
		surnameButton.setSelected(true);
		return new JRadioButton[]{surnameButton, societyButton};
	}
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.UrmTinyPanel#getComboOptions()
	 */
	@Override
	protected JComboBox[] getComboOptions() {
		return null;
	}
}
