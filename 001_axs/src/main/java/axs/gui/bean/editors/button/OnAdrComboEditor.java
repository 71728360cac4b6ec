package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.object.beans.PlateReaderBean;

/**
 * An editor with all the possible {@link PlateReaderBean#ON_ADR}.
 *
 */
public class OnAdrComboEditor extends IdItemComboEditor {

    /**
     * @return a DEFAULT 250 preferred width.
     */
    @Override
    protected int getPreferredWidth() {
        return 250;
    }

    /**
     * @return the list of values to populate the combo box.
     */
    @Override
    protected Object[] getComboValues() {
        final IdItem[] items = new IdItem[PlateReaderBean.ON_ADR.length];

        for (int i = 0; i < items.length; i++) {
            final String key = "FD.PlateReader.onAdr." + PlateReaderBean.ON_ADR[i];
            items[i] = new IdItem(i, ResourceManager.getString(key));
        }

        return items;
    }
}
