/*
 * Layout combo editor that reports card printing as its purpose to the filtered layout superclass.
 */
package axs.gui.bean.editors.combo;

import axs.xatlas.types.LayoutPurposeType;

public class CardLayoutComboEditor extends FilteredLayoutComboEditor {


    protected LayoutPurposeType.LayoutPurpose getPurpose() {
        return LayoutPurposeType.LayoutPurpose.CARD_PRINTING;
    }
}
