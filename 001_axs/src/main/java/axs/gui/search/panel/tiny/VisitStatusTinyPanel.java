package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Tiny panel per la ricerca per stato della visita
 */
public class VisitStatusTinyPanel extends TinyPanel {

	private final static long serialVersionUID = 4294869218395039360L;
	private JComboBox combo;
	private final static IdItem[] items = new IdItem[] {
		new IdItem(0, ResourceManager.getString("Visit.all")),
		new IdItem(2, ResourceManager.getString("Visit.terminatedOnly")),
		new IdItem(1, ResourceManager.getString("Visit.onGoingOnly"))
	};

	/**
	 * Costruttore
	 */
	public VisitStatusTinyPanel() {
		super();
		setTitle("TinyPanel.visitStatus");
		combo = TinyPanelFactory.createCombo();
		combo.setModel(new DefaultComboBoxModel<>(items));
		combo.setRenderer(new IdItemComboRenderer());
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(combo, getConstraints());
	}
	
	/**
	 * Restituisce il tipo di visit in base all'item selezionato
	 * @return byte tipo di visit selezionato
	 */
	public byte getVisitStatus() {
		return ((byte)((IdItem)combo.getSelectedItem()).getId());
	}
	
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.TinyPanel#refresh()
	 */
	@Override
	public void refresh() {
	}
}
