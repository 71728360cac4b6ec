/*
 * Two fixed card-validity units for stations: id 0 for day and id 1 for hour, held in a static
 * array that every instance shares.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * ComboBox dedicata al campo [cardValidity] in gestione stazioni
 */
public class ReceptionCardValidityComboEditor extends IdItemComboEditor
{
	private static Object values[] = new Object[]
	{
		new IdItem( 0, ResourceManager.getString("Station.cardValidity.day") ),
		new IdItem( 1, ResourceManager.getString("Station.cardValidity.hour") ),
	};

	protected Object []getComboValues() {
		return values;
	}

	protected int getPreferredWidth()
	{
		return 300;
	}
}
