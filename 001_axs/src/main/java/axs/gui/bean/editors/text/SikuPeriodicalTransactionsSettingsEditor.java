/*
 * Gives the periodical transactions editor four period units, each an IdItem whose id is its
 * length in milliseconds: 1000 for a second, 60000 for a minute, 3600000 for an hour and 86400000
 * for a day.
 */
package axs.gui.bean.editors.text;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * <p> Title: SikuPeriodicalTransactionsSettingsEditor.java </p>
 * <p> Description: Periodical transactions settings for Siku keys </p>
 */

public class SikuPeriodicalTransactionsSettingsEditor extends TransactionSettingsPeriodicalEditor
{
    public SikuPeriodicalTransactionsSettingsEditor()
    {
        super(new IdItem[] { new IdItem(1000, ResourceManager.getString("seconds")),
                             new IdItem(60 * 1000, ResourceManager.getString("minute")),
                             new IdItem(60 * 60 * 1000, ResourceManager.getString("hour")),
                             new IdItem(24 * 60 * 60 * 1000, ResourceManager.getString("day")) });
    }
}
