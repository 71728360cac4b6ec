/*
 * Base for combo editors whose entries are id/name items: subclasses supply the entries through
 * getComboValues, and this class converts between the selected item's integer id and the bound
 * property's value. setValue turns the incoming value into an id and selects the matching entry,
 * handing over to notFoundStrategy when nothing matches. getValue reverses the mapping, narrowing
 * or reinterpreting the id to suit the property type. print resolves a numeric value to its item
 * name without touching the combo.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.interfaces.Identifiable;
import axs.object.beans.BaseIdItem;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import javax.swing.ListCellRenderer;

public abstract class IdItemComboEditor extends ComboEditor
{
	protected ListCellRenderer getRenderer()
	{
		return new IdItemComboRenderer();
	}

	public Object getValue()
	{
		final BaseIdItem item = (BaseIdItem) combo.getSelectedItem();
		
		if (item == null)
		{
			GuiLogger.error(PropertyEditor.class, "ITEM IS NULL!");
		}
		
		// A missing selection is logged above and then treated as id 0 rather than failing.
		final int id = item == null ? 0 : item.getId();
		
		if (getProperty() == null)
		{
			return new Integer(id);
		}
		
		final Class type = getProperty().getPropertyType();
		// Byte and short ids are narrowed by cast, so ids outside those ranges wrap; for example,
		// 300 read as a byte becomes 44.
		if (type.equals(byte.class))
		{
			return (byte) id;
		}
		if (type.equals(short.class))
		{
			return (short) id;
		}
		if (type.equals(float.class))
		{
			// Float properties carry the id as raw bits, not as a numeric value: id 1 becomes the
			// float whose bit pattern is 1, which setValue turns back into 1 with floatToIntBits.
			return Float.intBitsToFloat(id);
		}
		return id;
	}
	
	public void setValue(final Object value)
	{
		if (value != null)
		{
			final int id;
			if (getProperty() == null)
			{
				id = ((Number) value).intValue();
			}
			else if (getProperty().getPropertyType().equals(float.class))
			{
				// Mirrors the bit encoding in getValue, so a float read from the property maps
				// back to the same id.
				id = Float.floatToIntBits(((Float) value).floatValue());
			}
			else
			{
				id = ((Number) value).intValue();
			}
			
			if (GuiUtils.selectId(combo, id, true))
			{
				return;
			}
		}
		// Reached both for a null value and for an id that matches no entry.
		notFoundStrategy(value);
	}
	
	protected void notFoundStrategy(final Object value)
	{
		// Mismatches on a bean that is still new pass silently; for an existing bean the mismatch
		// is logged and, unless the editor is read-only, the property is flagged as changed.
		if (!BeanUtils.isNew(getBean()))
		{
			GuiLogger.warn(PropertyEditor.class, "value: "+value+" not found in combo for: "+toString());
			if (!isReadOnly())
			{
				setPropertyChanged(true);
			}
		}
	}
	
	public int getSelectedId()
	{
		final Object obj = combo.getSelectedItem();
		// -1 marks no selection here, whereas getValue falls back to 0.
		return obj == null ? -1 : ((Identifiable) obj).getId();
	}
	
	public String print(final ExtCoreBean bean, final Object value)
	{
		if (value instanceof Number)
		{
			final int id = ((Number) value).intValue();
			// Scans a fresh result of getComboValues, so the lookup does not depend on the combo's
			// current contents; non-numbers and unmatched ids fall through to the superclass.
			final Object[] items = getComboValues();
			for (int i = 0; i < items.length; i++)
			{
				final BaseIdItem item = (BaseIdItem) items[i];
				if (item.getId() == id)
				{
					return item.getName();
				}
			}
		}
		return super.print(bean, value);
	}
	
	protected static IdItem newIdItem(final int id, final String key)
	{
		return new IdItem(id, ResourceManager.getString(key));
	}
}
