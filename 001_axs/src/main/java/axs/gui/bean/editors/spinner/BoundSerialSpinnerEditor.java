/*
 * Min/max spinner for a serial address, ranging from 1 to 32 by default, or from 1 to a given
 * maximum.
 */
package axs.gui.bean.editors.spinner;

public class BoundSerialSpinnerEditor extends MinMaxSpinnerEditor {

    public BoundSerialSpinnerEditor() { this(1, 32); }

    public BoundSerialSpinnerEditor(int maxValue) { this(1, maxValue); }

    public BoundSerialSpinnerEditor(int minValue, int maxValue) { super(minValue, maxValue); }

}
