/*
 * No-finger combo whose visibility also depends on the traxLikeTypeId editor. A request to show it
 * succeeds only when that editor's type is a finger type, while a request to hide always passes
 * through.
 */
package axs.gui.bean.editors.combo;

import axs.util.TraxLikeType;

public class TraxNoFingerComboEditor extends NoFingerComboEditor {

    @Override
	public void build() {
        super.build();
        // Runs the current visibility back through setVisible, so the finger check applies after
        // build.
        setVisible(isVisible());
    }

    @Override
	public void setVisible(boolean value) {
        if (value) {
            TraxLikeTypeIdComboEditor traxLikeTypeIdComboEditor =
                (TraxLikeTypeIdComboEditor)getEditor("traxLikeTypeId");
            // Without a traxLikeTypeId editor, the request to show is kept unchanged.
            if (traxLikeTypeIdComboEditor != null) {
                TraxLikeType traxLikeType = traxLikeTypeIdComboEditor.getTraxLikeType();
                value = (traxLikeType != null) && traxLikeType.isFinger();
            }
        }
        super.setVisible(value);
    }
}
