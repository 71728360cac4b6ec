/*
 * Decode-type combo built from ReaderDecoder.tags. Each tag gets its array index as id and a label
 * from its ReaderDecoder.RD_ resource key, and the editor is always kept hidden.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.ReaderDecoder;

public class DecodeTypeComboEditor extends IdItemComboEditor
{


	protected Object[]	getComboValues()
	{
		Object []values = new Object[ReaderDecoder.tags.length];
	
		// Example: tags[2] becomes the item with id 2.
		for(int i=0; i<values.length; i++)
		{
			String tag = ReaderDecoder.tags[i];
			values[i] = new IdItem(i, ResourceManager.getString("ReaderDecoder.RD_"+tag));
		}

		return values;
	}
	
	protected int getPreferredWidth() {
		return 250;
	}
	
	public void build()
	{
		super.build();

		setVisible(isVisible());
	}

	/**
	 * The argument is ignored, so build and every other caller leave the editor hidden.
	 */
	public void setVisible(boolean visible)
	{
		//questo campo è nascosto anche al super
		super.setVisible(false);
	}

	
}
