/*
 * Trax-like type combo restricted to the TraxLikeType.ULTRAX_TYPES set returned by getTypes.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class UltraxTypeIdComboEditor extends TraxLikeTypeIdComboEditor {

    @Override
	protected TraxLikeType[] getTypes() {
        return TraxLikeType.ULTRAX_TYPES;
    }

}
