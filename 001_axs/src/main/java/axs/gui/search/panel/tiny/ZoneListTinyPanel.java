/*
 * Extends a descriptor list panel for zones with two radio buttons that select every internal or
 * every external zone in the list. Both buttons share a ButtonGroup with a hidden third button.
 * Whenever the selection is cleared, fully selected or made through the selectionMading hook, the
 * hidden button gets selected so neither visible button stays checked. Filtering runs through
 * internalSelectZones, which selectInternalZones calls with false and selectExternalZones with
 * true.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorListCellRendererWithDescription;
import axs.wsm.descriptor.ZoneDescriptor;

import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

public class ZoneListTinyPanel extends axs.gui.search.panel.tiny.DescriptorListTinyPanel {

	private static final long serialVersionUID = 8191232965604761157L;

	// dati
	private JRadioButton internalZonesButton;
	private JRadioButton externalZonesButton;
	private JRadioButton dummyButton;

	private ButtonGroup buttonGroup;
	
	public ZoneListTinyPanel() throws RightException {
		super();
		setTitle("TinyPanel.zone");
		
		internalZonesButton = TinyPanelFactory.createRadioButton();
		internalZonesButton.setText(ResourceManager.getString("Zone.internals"));
		internalZonesButton.addActionListener(new ZoneListTinyPanelClosure(this));
		
		externalZonesButton = TinyPanelFactory.createRadioButton();
		externalZonesButton.setText(ResourceManager.getString("Zone.externals"));
		externalZonesButton.addActionListener(new ZoneListTinyPanelClosure2(this));

		// pulsante invisibile per deselezionare gli altri del gruppo
		dummyButton = TinyPanelFactory.createRadioButton();
		// Never shown; selecting it is how this class unchecks both visible buttons at once.
		dummyButton.setVisible(false);
		
		buttonGroup = new ButtonGroup();
		buttonGroup.add(internalZonesButton);
		buttonGroup.add(externalZonesButton);
		buttonGroup.add(dummyButton);

		// Puts the buttons one cell wide on the next grid row, with no extra vertical weight;
		// gridx++ places the external button right of the internal one.
		getConstraints().weighty = 0.0;
		getConstraints().gridwidth = 1;
		getConstraints().gridy++;
		add(internalZonesButton, getConstraints());
		getConstraints().gridx++;
		add(externalZonesButton, getConstraints());
		
	}

	/**
	 * Seleziona le zone esterne
	 */
	protected void selectExternalZones() {
		internalSelectZones(true);
	}
	/**
	 * Seleziona le zone interne
	 */
	protected void selectInternalZones() {
		internalSelectZones(false);
	}
	
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.TinyPanel#getBeanType()
	 */
	@Override
	protected short getBeanType() {
		return 2;
	}
	
	/**
	 * Seleziona nella lista le zone esterne o interne
	 */
	public void internalSelectZones(boolean external) {
		ListSelectionModel model = list.getSelectionModel();
		// Clears first, so exactly the zones whose isExternal() equals the flag end up selected;
		// with A internal at index 0 and B external at 1, passing false leaves only index 0
		// selected.
		model.clearSelection();
		Iterator iterator = listModel.elements();
		while (iterator.hasNext()) {
			// Every list element must be a ZoneDescriptor or this cast throws.
			ZoneDescriptor element = (ZoneDescriptor)iterator.next();
			if ((external && element.isExternal()) || (!external && !element.isExternal())) {
				// indexOf returns the first match, so an equal duplicate only selects its first
				// index; elements not found are skipped.
				int index = listModel.indexOf(element);
				if (index == -1)
					continue;
				model.addSelectionInterval(index, index);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.DescriptorListTinyPanel#clearSelection()
	 */
	@Override
	public void clearSelection() {
		super.clearSelection();
		// Runs after the superclass so the radio buttons no longer suggest a zone filter the list
		// doesn't match.
		dummyButton.setSelected(true);
	}
	
	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.DescriptorListTinyPanel#selectAll()
	 */
	@Override
	public void selectAll() {
		super.selectAll();
		dummyButton.setSelected(true);
	}

	/* (non-Javadoc)
	 * @see axs.gui.search.panel.tiny.DescriptorListTinyPanel#selectionMading()
	 */
	@Override
	protected void selectionMading() {
		super.selectionMading();
		dummyButton.setSelected(true);
	}
	
	
	/**
	 * @return  the internalZonesButton
	 */
	public JRadioButton getInternalZonesButton() {
		return internalZonesButton;
	}
	/**
	 * @param internalZonesButton  the internalZonesButton to set
	 */
	public void setInternalZonesButton(JRadioButton internalZonesButton) {
		// Only replaces the field; the button already in the layout and ButtonGroup stays there.
		this.internalZonesButton = internalZonesButton;
	}
	/**
	 * @return  the externalZonesButton
	 */
	public JRadioButton getExternalZonesButton() {
		return externalZonesButton;
	}
	/**
	 * @param externalZonesButton  the externalZonesButton to set
	 */
	public void setExternalZonesButton(JRadioButton externalZonesButton) {
		this.externalZonesButton = externalZonesButton;
	}

	@Override
	public int sizeElement() {
		return getListData().size();
	}

	@Override
	protected ListCellRenderer getListCellRenderer() {
		return new DescriptorListCellRendererWithDescription();
	}
}
