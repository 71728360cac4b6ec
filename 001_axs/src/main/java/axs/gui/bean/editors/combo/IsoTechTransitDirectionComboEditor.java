/*
 * Limits the transit direction choices to entry only (1), exit only (2) and entry or exit (5).
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class IsoTechTransitDirectionComboEditor extends FdTransitDirectionComboEditor
{
	private final static Object[] monoVersus = new Object[] {
		new IdItem(1, ResourceManager.getString("FD.entryOnly")),
		new IdItem(2, ResourceManager.getString("FD.exitOnly")),
		new IdItem(5, ResourceManager.getString("FD.entryOrExit"))
	};

	protected Object[] getMono()
	{
		return monoVersus;
	}

	/**
	 * Returns the same list as getMono, so the choices are the same whichever variant the base
	 * class asks for.
	 */
	protected Object[] getDouble()
	{
		return monoVersus;
	}
}
