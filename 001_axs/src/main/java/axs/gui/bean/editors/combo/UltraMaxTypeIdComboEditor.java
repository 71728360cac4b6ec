/*
 * Trax-like type combo restricted to the TraxLikeType.ULTRAMAX_TYPES set returned by getTypes.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class UltraMaxTypeIdComboEditor extends TraxLikeTypeIdComboEditor {

    @Override
	protected TraxLikeType[] getTypes() {
        return TraxLikeType.ULTRAMAX_TYPES;
    }

}
