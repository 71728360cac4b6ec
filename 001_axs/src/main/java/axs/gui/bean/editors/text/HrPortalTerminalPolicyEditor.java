package axs.gui.bean.editors.text;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * The editor for the terminal policy to use in the HR Real Time Portal Service. <br>
 * <ul>
 * <li>0: Empty</li>
 * <li>1: Terminal Name</li>
 * <li>2: Terminal Acronym</li>
 * </ul>
 */
public class HrPortalTerminalPolicyEditor extends IdItemComboEditor
{
	@Override
	protected Object[] getComboValues()
	{
		return new Object[]
		{
			new IdItem(0, ResourceManager.getString("HrPortal.ExportTransaction.terminalPolicy.empty")),
			new IdItem(1, ResourceManager.getString("HrPortal.ExportTransaction.terminalPolicy.terminalName")),
			new IdItem(2, ResourceManager.getString("HrPortal.ExportTransaction.terminalPolicy.terminalAcronym"))
		};
	}
	
	@Override
	protected int getPreferredWidth()
	{
		return 160;
	}
}
