/*
 * Offers one transaction-type combo with a leading "any" item of id -1. When the constructor flag
 * is true it adds a check box on row 1. The view right for code 21 is checked first, so a missing
 * right throws RightException before any widget exists. Callers read the selected type as a byte
 * id or a display name. getExcelCheckBox returns null when the flag was false.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * Panel para filtrado por estas propiedades dentro de una pestaña de resultados
 * de busquedas de transacción
 */
public class TransactionTypeTinyPanel extends TinyPanel{
	private static final long serialVersionUID = 6498734995184700560L;
	
	private JComboBox transactionTypeCombo;
	/**
	 * Stays null unless the constructor flag adds the box, so callers must check it before use.
	 */
	private JCheckBox excelCheckBox = null;
		
	/**
	 * Permite filtrar por tipo de Transacción, con una casilla opcional de resumen por zona
	 */
	public TransactionTypeTinyPanel(boolean addExcelCheckBox) throws RightException {
		this.setTitle("TinyPanel.transaction");
		
		// comprobamos los permisos de lectura necesarios
		if (! VisibilityUtils.hasViewRight((short) 21)){
			throw new RightException();
		}

		IdItem first = new IdItem(-1,ResourceManager.getString("any"));
		IdItem [] items = GuiUtils.addFirstOption(GuiUtils.getTransactionTypeItems(),first);
		IdItemComboRenderer itemComboRenderer = new IdItemComboRenderer();

		transactionTypeCombo = TinyPanelFactory.createCombo();
		transactionTypeCombo.setModel(new DefaultComboBoxModel<IdItem>(items));
		transactionTypeCombo.setRenderer(itemComboRenderer);

		getConstraints().weightx = 1;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		this.add(transactionTypeCombo,getConstraints());

		// The check box goes on row 1, under the combo. With the flag false, the panel holds only
		// the combo.
		if (addExcelCheckBox) {
			this.excelCheckBox = TinyPanelFactory.createCheckBox();
			excelCheckBox.setText(ResourceManager.getString("Report.transaction.summary.zone.check"));
			excelCheckBox.setSelected(false);

			getConstraints().weightx = 1;
			getConstraints().fill = GridBagConstraints.HORIZONTAL;
			getConstraints().gridx = 0;
			getConstraints().gridy = 1;
			this.add(excelCheckBox, getConstraints());
		}
	}

	public byte getTransactionType(){
		// Narrowed to byte like the other transaction panels, so "any" yields -1.
		return (byte)(((IdItem)transactionTypeCombo.getSelectedItem()).getId());
	}
	
	public String getTransactionTypeName(){
		// Returns the selected item's display name, such as the localized "any" text when no
		// specific type is chosen.
		return ((IdItem)transactionTypeCombo.getSelectedItem()).getName();
	}		

	@Override
	public void refresh() {}

	public void setExcelCheckBox(JCheckBox excelCheckBox) {
		// This only replaces the field; the component already added to the panel stays there, so
		// this call alone does not put a new box on screen.
		this.excelCheckBox = excelCheckBox;
	}

	public JCheckBox getExcelCheckBox() {
		return this.excelCheckBox;
	}
}
