/*
 * Supplies 1 and 16 as the minimum and maximum hooks of the generic card-format combo for the
 * card-code cipher count.
 */
package axs.gui.bean.editors.combo;

public class CardFormatCardCodeCiphersComboEditor extends CardFormatGenericComboEditor {
    private static final byte MIN_VALUE = 1;
    private static final byte MAX_VALUE = 16;

    protected int getMaxValue() {
        return MAX_VALUE;
    }

    protected int getMinValue() {
        return MIN_VALUE;
    }
}
