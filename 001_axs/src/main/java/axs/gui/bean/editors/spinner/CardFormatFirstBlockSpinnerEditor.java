/*
 * Spinner editor for a first block number from 0 to 255, visible only for card formats whose
 * technology type is 2.
 */
package axs.gui.bean.editors.spinner;

import axs.wsm.beans.CardFormatBean;

public class CardFormatFirstBlockSpinnerEditor extends SpinnerEditor {

    private static final int MIN_VALUE=0;
    private static final int MAX_VALUE=255;

    public int getMinValue() {
        return MIN_VALUE;
    }

    public int getMaxValue() {
        return MAX_VALUE;
    }

    public boolean isVisible() {
        CardFormatBean cardFormatBean = (CardFormatBean) getBean();
        boolean isVisible = cardFormatBean.getTechnologyType() == 2;
        // Both the inherited visibility and the technology check must hold.
        return super.isVisible() && isVisible;
    }
}
