/*
 * Fills an id-item combo with the controllable types, headed by a bracketed "any" entry with id 0,
 * and keeps the "summarizedObjects" editor set to the selected type. If a non-null value matches
 * no item, an entry with that id and a "not visible" label is put at index 0 and flagged. The next
 * setValue with null or another id removes it first. Both setValue and combo changes pass the
 * current id on.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.varied.SummarizedObjectsEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.wsm.beans.BeanUtils;

public class ControllableTypeComboEditor extends IdItemComboEditor
{
	private boolean invisibleTypePresent = false;
	
	protected Object[] getComboValues()
	{	
		IdItem []items = GuiUtils.getItems(BeanUtils.getControllableTypes());
		String anyValueString = ResourceManager.getString("bracketedText", new Object[] {ResourceManager.getString("any")});

	    return GuiUtils.addFirstOption(items, new IdItem(0, anyValueString));
	}
	
	public void setValue(Object value)
	{
		// Example: the placeholder holds id 7. setValue(7) keeps it, but setValue(3) removes it
		// before the superclass search.
		if(invisibleTypePresent && (value==null || ((Number)value).intValue()!=((IdItem)combo.getItemAt(0)).getId()))
		{
			combo.removeItemAt(0);
			invisibleTypePresent = false;
		}

		super.setValue(value);
		// A null value uses whatever id the superclass left selected.
		updateSummarizedObjects(value==null ? getSelectedId() : ((Number)value).intValue());
	}
	
	/**
	 * inserisce un nuovo valore non noto nella First Position
	 */
	protected void notFoundStrategy(Object value)
	{
		if(value!=null)
		{
			String unkValue = ResourceManager.getString("bracketedText", new Object[] {ResourceManager.getString("typeNotVisible")});
			combo.insertItemAt(new IdItem(((Number)value).intValue(), unkValue), 0);
			combo.setSelectedIndex(0);

			invisibleTypePresent = true;
		}
		else
		{
			super.notFoundStrategy(value);
		}
	}


	protected void comboValueChanged()
	{
		super.comboValueChanged();
		updateSummarizedObjects(getSelectedId());
	}

	private void updateSummarizedObjects(int type)
	{
		SummarizedObjectsEditor editor = (SummarizedObjectsEditor)getEditor("summarizedObjects");

		// Nothing happens when no such editor is registered.
		if(editor!=null)
			editor.setCurrentSummarizedType(type);
	}
}
