/*
 * Adapts the fractional spinner to integer data: stored value 1 shows as 10.0 and each further
 * unit adds a quarter, and setValue and getValue convert in each direction.
 */
package axs.gui.bean.editors.spinner;

public class ImpinjPwrAntMinMaxFractionSpinnerEditor extends MinMaxFractionSpinnerEditor {
    public ImpinjPwrAntMinMaxFractionSpinnerEditor(double minVal, double maxVal, double stepSize) {
        super(minVal, maxVal, stepSize);
    }

    @Override
    public void setValue(Object obj) {
        super.setValue(Double.valueOf(dataToEditorValue(((Integer) obj).intValue())));
    }

    @Override
    public Object getValue() {
        return editorValueToData((Double) super.getValue());
    }

    private double dataToEditorValue(int val) {
        return 10.0 + (val - 1.0) / 4;
    }

    public int editorValueToData(double val) {
        // Inverse mapping: 11.0 gives 1 + (int)(1.0 * 4) = 5, and data 5 gives 10 + 4/4 = 11.0.
        return 1 + (int) ((val - 10) * 4);
    }
}
