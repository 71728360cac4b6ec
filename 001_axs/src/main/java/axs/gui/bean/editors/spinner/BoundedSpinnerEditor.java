package axs.gui.bean.editors.spinner;

/**
 * property editor basato sullo spinner AWT che limita il range dei valori
 * ammessi
 *
 */
public class BoundedSpinnerEditor extends SpinnerEditor {

	private final int min;
	private final int max;

	public BoundedSpinnerEditor(int min, int max) {
		this(min, max, null);
	}

	public BoundedSpinnerEditor(int min, int max, String label) {
		super(label);
		if (min > max) throw new IllegalArgumentException("min > max");
		this.min = min;
		this.max = max;
	}

	public int getMinValue() {
		return min;
	}

	public int getMaxValue() {
		return max;
	}

}
