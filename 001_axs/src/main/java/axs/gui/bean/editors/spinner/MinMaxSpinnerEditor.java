package axs.gui.bean.editors.spinner;

/**
 * property editor basato sullo spinner con valori compresi tra un minimo e un massimo
 */
public class MinMaxSpinnerEditor extends SpinnerEditor {

	private final int minValue;
	private final int maxValue;

	public MinMaxSpinnerEditor(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public MinMaxSpinnerEditor(int minValue, int maxValue, String suffix) {
		super(suffix);
		if (minValue > maxValue) throw new IllegalArgumentException("min > max");
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}
}
