/*
 * Builds four IdItem combos for transaction filtering: performed, direction, type and card
 * defined. They share one renderer and are stacked in rows 0 to 3. Construction fails with
 * RightException when the view right for code 21 is missing, before any widget is made. Each
 * getter returns the selected item's id cast to byte.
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
import javax.swing.JComboBox;

/**
 * Panel para filtrado por estas propiedades dentro de una pestaña de resultados
 * de busquedas de transacción
 */
public class TransactionTinyPanel extends TinyPanel{
	
	
	private static final long serialVersionUID = 6498734995184700560L;
	private JComboBox performedCombo, transactionTypeCombo, entryCombo,cardDefinedCombo;
		
	/**
	 * Permite filtrar por realizada, dirección, tipo de transacción y tarjeta definida
	 */
	public TransactionTinyPanel() throws RightException {
		this.setTitle("TinyPanel.transaction");
		
		// comprobamos los permisos de lectura necesarios
		if (! VisibilityUtils.hasViewRight((short) 21)){
			// Throwing aborts construction, so callers must handle RightException and never get a
			// partly built panel.
			throw new RightException();
		}

		// Only the type combo gets a leading "any" item with id -1. The other three use their
		// GuiUtils item lists as given.
		IdItem first = new IdItem(-1,ResourceManager.getString("any"));
		IdItem [] items = GuiUtils.addFirstOption(GuiUtils.getTransactionTypeItems(),first);
		// One renderer instance is shared by all four combos.
		IdItemComboRenderer itemComboRenderer = new IdItemComboRenderer();

		performedCombo = TinyPanelFactory.createCombo();
		performedCombo.setModel(new DefaultComboBoxModel<IdItem>(GuiUtils.getTransactionPerformedItems()));
		performedCombo.setRenderer(itemComboRenderer);

		transactionTypeCombo = TinyPanelFactory.createCombo();
		transactionTypeCombo.setModel(new DefaultComboBoxModel<IdItem>(items));
		transactionTypeCombo.setRenderer(itemComboRenderer);

		entryCombo = TinyPanelFactory.createCombo();
		entryCombo.setModel(new DefaultComboBoxModel<IdItem>(GuiUtils.getTransactionDirectionItems()));
		entryCombo.setRenderer(itemComboRenderer);

		cardDefinedCombo = TinyPanelFactory.createCombo();
		cardDefinedCombo.setModel(new DefaultComboBoxModel<IdItem>(GuiUtils.getCardDefinedItems()));
		cardDefinedCombo.setRenderer(itemComboRenderer);

		getConstraints().weightx = 1;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;

		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		this.add(performedCombo,getConstraints());

		// Rows follow performed, direction, type, card defined, which differs from the creation
		// order above.
		getConstraints().gridy++;
		this.add(entryCombo,getConstraints());

		getConstraints().gridy++;
		this.add(transactionTypeCombo,getConstraints());

		getConstraints().gridy++;
		this.add(cardDefinedCombo,getConstraints());
	}

	public byte getTransactionType()	{
		// The int id is narrowed to byte, so only ids from -128 to 127 keep their value; "any"
		// stays -1.
		return (byte)(((IdItem)transactionTypeCombo.getSelectedItem()).getId());
	}

	public byte getPerformedType()	{
		return (byte)(((IdItem)performedCombo.getSelectedItem()).getId());
	}

	public byte getEntryType()	{
		return (byte)(((IdItem)entryCombo.getSelectedItem()).getId());
	}

	public byte getCardDefined()	{
		return (byte)(((IdItem)cardDefinedCombo.getSelectedItem()).getId());
	}

	@Override
	public void refresh() {}
}
