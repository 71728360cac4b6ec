/*
 * Bounds the total cipher count to 0 through 40 and, on validation, checks that the plant-code,
 * card-code and card-edition fields, each read from its sibling editor, end within the total.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;

public class CardFormatTotalCiphersComboEditor extends CardFormatGenericComboEditor {
    private final int MIN_VALUE = 0;
    private final int MAX_VALUE = 40;

    protected int getMaxValue() {
        return MAX_VALUE;
    }

    protected int getMinValue() {
        return MIN_VALUE;
    }

    /**
     * Check that the plant code, card code and card edition fields fit within the total ciphers
     *
     * @throws axs.gui.util.exceptions.FormException
     *          if a field does not fit or a linked field has no value
     */
    public boolean checkValidity() throws FormException {
        if (!super.checkValidity()) {
            return false;
        }
        // A total of 0 keeps the limit at 40. Example: with a total of 10, a card code of 4
        // ciphers at position 7 ends at 4+7-1 = 10 and passes, while position 8 ends at 11 and
        // fails.
        byte max = 40;
        byte value = (Byte) getValue();
        if(value>0){
            max = value;
        }

        byte plantCodeCiphers = getSafeValue("plantCodeCiphers");
        byte plantCodePosition = getSafeValue("plantCodePosition");
        byte cardCodeCiphers = getSafeValue("cardCodeCiphers");
        byte cardCodePosition = getSafeValue("cardCodePosition");
        byte cardEditionCiphers = getSafeValue("cardEditionCiphers");
        byte cardEditionPosition = getSafeValue("cardEditionPosition");

        boolean plantValid = (plantCodeCiphers + plantCodePosition - 1) <= max;
        boolean cardCodeValid = (cardCodeCiphers + cardCodePosition - 1) <= max;
        boolean cardEditionValid = (cardEditionCiphers + cardEditionPosition - 1) <= max;

        if (!plantValid || !cardCodeValid || !cardEditionValid) {
            throw new FormException("FormException.invalidCardFormatCiphers");
        }
        return true;
    }

    /**
     * Unboxes a sibling editor's value, turning a missing value into a FormException that names
     * the field by its resource string instead of a NullPointerException.
     */
    private byte getSafeValue(String key) throws FormException {
        Byte value = (Byte) getEditor(key).getValue();
        if (value == null) {
            throw new FormException("FormException.invalidLinkedFieldValue", new Object[]{ResourceManager.getString(key)});
        }
        return value;
    }
}
