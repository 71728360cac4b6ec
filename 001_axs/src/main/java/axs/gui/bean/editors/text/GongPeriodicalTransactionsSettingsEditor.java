package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * The transactions period GUI for Gong terminals is a combo box filled with: <br>
 * <ul>
 * <li>seconds: 1000</li>
 * <li>minute: 60000</li>
 * <li>hour: 3600000</li>
 * <li>day: 86400000</li>
 * </ul>
 */
public class GongPeriodicalTransactionsSettingsEditor extends TransactionSettingsPeriodicalEditor
{
    public GongPeriodicalTransactionsSettingsEditor()
    {
        super(new IdItem[]
                {
                    new IdItem(1000, ResourceManager.getString("seconds")), 
                    new IdItem(60000, ResourceManager.getString("minute")),
                    new IdItem(3600000, ResourceManager.getString("hour")),
                    new IdItem(86400000, ResourceManager.getString("day"))
                });
    }
}
