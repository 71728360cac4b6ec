/*
 * Supplies 1 and 40 as the minimum and maximum hooks of the generic card-format combo for the
 * card-edition position.
 */
package axs.gui.bean.editors.combo;

public class CardFormatCardEditionPositionComboEditor extends CardFormatGenericComboEditor {
    private static final int MIN_VALUE = 1;
    private static final int MAX_VALUE = 40;

    protected int getMaxValue() {
        return MAX_VALUE;
    }

    protected int getMinValue() {
        return MIN_VALUE;
    }
}
