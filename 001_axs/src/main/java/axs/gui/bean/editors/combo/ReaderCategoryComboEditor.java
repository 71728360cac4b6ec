/*
 * Fills the combo with one item per ReaderCategory.STRINGS entry, each labelled by a resource-key
 * lookup.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.ReaderCategory;
import axs.util.MathUtils;

/**
 * Editor x la table ReaderCategory
 */
public class ReaderCategoryComboEditor extends IdItemComboEditor 
{	
	protected Object [] getComboValues() {
		Object []items = new Object[ReaderCategory.STRINGS.length];
		// Each id is the entry's array index as a byte, so index 2 becomes id 2 with key
		// "ReaderCategory." plus STRINGS[2].
		for ( int i = 0; i < items.length; i++ )
			items[i] = new IdItem( MathUtils.getByte(i) , ResourceManager.getString("ReaderCategory." + ReaderCategory.STRINGS[i]) );
		return items;
	}
	
	protected int getPreferredWidth() {
		return 250;
	}	
		
}
