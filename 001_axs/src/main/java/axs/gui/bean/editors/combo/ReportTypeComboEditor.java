/*
 * Offers a fixed list of report kinds as combo choices, each pairing a numeric id with a label
 * read from resources; the array is built once when the class loads and the same array is returned
 * on every request.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class ReportTypeComboEditor extends IdItemComboEditor {
	
	private static final IdItem[] layoutTypes = new IdItem[] {
		new IdItem(28,	ResourceManager.getString("SearchPanel.internalUsers")),
		new IdItem(29,	ResourceManager.getString("SearchPanel.externalUsers")),
		new IdItem(33,	ResourceManager.getString("SearchPanel.visitors")),
		new IdItem(133,	ResourceManager.getString("SearchPanel.participant")),
		new IdItem(30,	ResourceManager.getString("SearchPanel.vehicles")),
		new IdItem(47,	ResourceManager.getString("SearchPanel.cards")),
		new IdItem(52,	ResourceManager.getString("SearchPanel.presences")),
		new IdItem(130,	ResourceManager.getString("SearchPanel.generic.report")) };

	@Override
	protected Object[] getComboValues() {
		return layoutTypes;
	}

}
