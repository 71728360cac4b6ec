/*
 * Offers a single combo of operation types for a search form, headed by an "any" entry with id -1.
 * The selection comes back as a byte through getOperationType. When nothing specific is chosen,
 * that byte is -1.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Operation type search bean box.
 *
 */

public class OperationTypeTinyPanel extends TinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = 8057045584906537100L;
	
	private JComboBox combo;
	
	
	public OperationTypeTinyPanel() {
		super();
		setTitle("TinyPanel.operationType");
		IdItem any = new IdItem(-1, ResourceManager.getString("any"));
		IdItem[] comboItems = GuiUtils.addFirstOption(GuiUtils.getOperationTypeItems(), any);
		combo = TinyPanelFactory.createCombo();
		combo.setModel(new DefaultComboBoxModel(comboItems));
		combo.setRenderer(new IdItemComboRenderer());
		// Add content to panel
		this.getConstraints().weightx = 1;
		// The combo fills its one grid cell horizontally, and weightx 1 gives it all spare width.
		this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.getConstraints().gridx = 0;
		this.getConstraints().gridy = 0;
		this.add(combo, this.getConstraints());
	}
	
	
	/**
	 * The int id is narrowed to a byte, keeping only its low eight bits, so the "any" entry's -1
	 * stays -1.
	 */
	public byte getOperationType(){
		return (byte)((IdItem)combo.getSelectedItem()).getId();
	}
	
	
	public void refresh() {
		// nothing to do
	}
	
}
