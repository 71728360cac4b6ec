package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

/**
 * Editor for selecting a max gate type.
 *
 * @see axs.util.TraxLikeType
 */
public class MaxGateTypeIdComboEditor extends TraxLikeTypeIdComboEditor {

    protected TraxLikeType[] getTypes() {
        return TraxLikeType.MAXGATE_TYPES;
    }
}
