/*
 * Offers eight card-reader formats, ids 0 to 7, each labelled from a resource string.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class CardReaderComboEditor extends IdItemComboEditor {

    /**
     * Get values to fill the combo.
     *
     * @return array with the values
     */
    protected Object[] getComboValues() {
        // A new array is built on each call, so labels follow the resource lookup at that time;
        // ids 4 to 7 are the entries whose keys carry the kwii segment.
        return new IdItem[]{
                new IdItem(0, ResourceManager.getString("KeyWatcherDevice.cardReader.weigand")),
                new IdItem(1, ResourceManager.getString("KeyWatcherDevice.cardReader.track1")),
                new IdItem(2, ResourceManager.getString("KeyWatcherDevice.cardReader.track2")),
                new IdItem(3, ResourceManager.getString("KeyWatcherDevice.cardReader.custom")),
                new IdItem(4, ResourceManager.getString("KeyWatcherDevice.cardReader.kwii.track2")),
                new IdItem(5, ResourceManager.getString("KeyWatcherDevice.cardReader.kwii.weigand.stripped.parity")),
                new IdItem(6, ResourceManager.getString("KeyWatcherDevice.cardReader.kwii.weigand.all.data")),
                new IdItem(7, ResourceManager.getString("KeyWatcherDevice.cardReader.kwii.track1")),
        };
    }
}
