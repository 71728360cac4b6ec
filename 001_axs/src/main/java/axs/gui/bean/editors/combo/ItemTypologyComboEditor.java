/*
 * Typology combo with seven ids, 0 to 6, that switches a set of dependent property editors on the
 * same form. When the selection changes, id 0 disables those editors and resets them to fixed
 * defaults, and any other id enables them. setValue wraps the inherited setter so that the
 * application name editor is flagged as in an internal change while the value is applied, and the
 * flag is cleared afterwards.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;

public class ItemTypologyComboEditor extends IdItemComboEditor
{
	public void build()
	{
		super.build();
	}
	
	protected void comboValueChanged()
	{
		super.comboValueChanged();
		final boolean enabled = getSelectedId() != 0;
		setEnabled("forceDirectionEnabled", enabled);
		setEnabled("forceDirectionEntry", enabled);
		setEnabled("reasonId", enabled);
		setEnabled("instantExit", enabled);
		setEnabled("transit", enabled);
		setEnabled("sendTransaction", enabled);
		setEnabled("xlinkConfirm", enabled);
		setEnabled("cardConfirm", enabled);
		setEnabled("secondConfirm", enabled);
		// Defaults for id 0: reason goes back to id 0 and xlinkConfirm is checked, while the other
		// check boxes are cleared; the forceDirection editors are only disabled, not reset.
		if (!enabled)
		{
			final PropertyEditor reasonIdEditor = getEditor("reasonId");
			if (reasonIdEditor != null)
			{
				// Treats the reasonId editor as a ComboEditor and selects id 0 directly on its
				// combo, using the same helper that setValue uses.
				GuiUtils.selectId(((ComboEditor) reasonIdEditor).getCombo(), 0, true);
			}
			setSelected("instantExit", false);
			setSelected("transit", false);
			setSelected("sendTransaction", false);
			setSelected("xlinkConfirm", true);
			setSelected("cardConfirm", false);
			setSelected("secondConfirm", false);
		}
	}
	
	protected Object[] getComboValues()
	{
		return new IdItem[]
		{
			new IdItem(0, ResourceManager.getString("Item.typology.na")),
			new IdItem(1, ResourceManager.getString("Item.typology.reason")),
			new IdItem(2, ResourceManager.getString("Item.typology.extendedReason")),
			new IdItem(3, ResourceManager.getString("Item.typology.enquiry")),
			new IdItem(4, ResourceManager.getString("Item.typology.internalApplication")),
			new IdItem(5, ResourceManager.getString("Item.typology.externalApplication")),
			new IdItem(6, ResourceManager.getString("Item.typology.textPanel"))
		};
	}

	protected int getPreferredWidth()
	{
		return 250;
	}
	
	public void setValue(final Object value)
	{
		// Flagged before super.setValue and cleared after it, so the flag covers exactly the
		// selection update.
		PropertyEditor applicationNameEditor = getEditor("applicationName");
		if (applicationNameEditor != null)
		{
			applicationNameEditor.setInternalChange(true);
		}
		super.setValue(value);
		// This editor's own internal-change flag is cleared as well, although only the application
		// name editor was flagged above.
		setInternalChange(false);
		applicationNameEditor = getEditor("applicationName");
		if (applicationNameEditor != null)
		{
			applicationNameEditor.setInternalChange(false);
		}
	}
	
	private void setSelected(final String property, final boolean state)
	{
		// Missing editors are skipped; a found editor is cast to CheckBoxEditor.
		final PropertyEditor editor = getEditor(property);
		if (editor != null)
		{
			((CheckBoxEditor) editor).setSelected(state);
		}
	}
}
