/*
 * Offers a combo with three fixed choices, ids 0, 1 and 2, whose labels are resolved from resource
 * keys once, when the class loads, into the static array getComboValues returns.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class PrintPassEditor extends IdItemComboEditor
{
private static Object[] mode =
{
	new IdItem(0, ResourceManager.getString("Station.printPass.never")),
	new IdItem(1, ResourceManager.getString("Station.printPass.always")),
	new IdItem(2, ResourceManager.getString("Station.printPass.choice"))
};

public PrintPassEditor()
{
	super();
}

protected Object[] getComboValues()
{
	return mode;
}
}
