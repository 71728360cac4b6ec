/*
 * Supplies DIGITAL_SIGNATURE as the layout purpose that the parent FilteredLayoutComboEditor works
 * with.
 */
package axs.gui.bean.editors.combo;

import axs.xatlas.types.LayoutPurposeType;

public class SignatureLayoutComboEditor extends FilteredLayoutComboEditor {

	@Override
    protected LayoutPurposeType.LayoutPurpose getPurpose() {
		return LayoutPurposeType.LayoutPurpose.DIGITAL_SIGNATURE;
	}

}
