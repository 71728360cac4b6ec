/*
 * Feeds the inherited type-id combo with the INFOTRAX_TYPES set.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class InfoTraxTypeIdComboEditor extends TraxLikeTypeIdComboEditor
{
	protected TraxLikeType[] getTypes()
	{
		return TraxLikeType.INFOTRAX_TYPES;
	}
}
