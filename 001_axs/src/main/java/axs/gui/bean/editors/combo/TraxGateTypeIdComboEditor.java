/*
 * Trax-like type combo restricted to the TraxLikeType.TRAXGATE_TYPES set returned by getTypes.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class TraxGateTypeIdComboEditor extends TraxLikeTypeIdComboEditor {

    @Override
	protected TraxLikeType[] getTypes() {
        return TraxLikeType.TRAXGATE_TYPES;
    }

}
