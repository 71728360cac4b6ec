/*
 * Supplies 0 and 2 as the minimum and maximum hooks of the generic card-format combo for the
 * card-edition cipher count.
 */
package axs.gui.bean.editors.combo;

public class CardFormatCardEditionCiphersComboEditor extends CardFormatGenericComboEditor {
    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 2;

    protected int getMaxValue() {
        return MAX_VALUE;
    }

    protected int getMinValue() {
        return MIN_VALUE;
    }
}
