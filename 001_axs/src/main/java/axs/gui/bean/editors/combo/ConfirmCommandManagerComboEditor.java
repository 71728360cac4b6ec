/*
 * Fixed combo of six confirmation modes, ids 0 to 5, whose labels come from the resource keys
 * given to IdItem.newItem, shown 300 pixels wide.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;
import axs.wsm.beans.ConfirmationCommands;

public class ConfirmCommandManagerComboEditor extends IdItemComboEditor implements ConfirmationCommands
{
	/**
	 * Static array, so every instance returns the same array object.
	 */
	private final static IdItem[] VALUES =
		{
			IdItem.newItem(0, "Profile.notConfirm"),
			IdItem.newItem(1, "Profile.easyConfirm"),
			IdItem.newItem(2, "Profile.confirmWithNote"),
			IdItem.newItem(3, "Profile.confirmWithNoteAndReasonFree"),
			IdItem.newItem(4, "Profile.confirmWithNoteAndReasonEdit"),
			IdItem.newItem(5, "Profile.confirmWithNoteAndReasonSet")
		};

	protected int getPreferredWidth() {
		return 300;
	}

	protected Object[] getComboValues()
	{
		return VALUES;
	}
}
