/*
 * Offers three internal servlet choices, ids 0 to 2, built once into a static array through
 * newIdItem, so their labels are looked up when the class loads and every instance shares them.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

public class InternalServletComboEditor extends IdItemComboEditor
{
	private static final IdItem[] ITEMS = {
		newIdItem(0, "Terminal.HttpRequestSettings.internalServlet.no"),
		newIdItem(1, "Terminal.HttpRequestSettings.internalServlet.autoCheckIn"),
		newIdItem(2, "Terminal.HttpRequestSettings.internalServlet.vehicleAutoEnroll")
	};
	
	protected Object[] getComboValues()
	{
		return ITEMS;
	}
	
	protected int getPreferredWidth()
	{
		return 300;
	}

}
