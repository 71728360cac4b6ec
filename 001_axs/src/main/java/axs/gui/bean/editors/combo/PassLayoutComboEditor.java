package axs.gui.bean.editors.combo;

import axs.xatlas.types.LayoutPurposeType;

/**
 * Combo contenente i Layout di Stampa Pass.
 */
public class PassLayoutComboEditor extends FilteredLayoutComboEditor {

	protected LayoutPurposeType.LayoutPurpose getPurpose() {
		return LayoutPurposeType.LayoutPurpose.PASS_PRINTING;
	}

}
