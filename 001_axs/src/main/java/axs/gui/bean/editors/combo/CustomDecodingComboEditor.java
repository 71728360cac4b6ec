/*
 * Fixed two-entry combo, 350 pixels wide, choosing between no custom decoding (id 0) and one named
 * card decoding (id 1), with labels resolved from resources.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class CustomDecodingComboEditor extends IdItemComboEditor
{
	private final static int NOT_USED = 0;
	private final static int ENEL_CARD = 1;

	/**
	 * The labels are read once when the class loads, so later resource lookups do not refresh
	 * them.
	 */
	private final static Object [] values =
	{
		new IdItem(NOT_USED, ResourceManager.getString("ReaderDecoder.var.decode.notUsed")),
		new IdItem(ENEL_CARD, ResourceManager.getString("ReaderDecoder.var.decode.enelCard")),
	};
	
	protected Object[]	getComboValues()
	{
		return values;
	}
	
	
	protected int getPreferredWidth() {
		return 350;
	}
}
