/*
 * Number spinner with constructors for int or double ranges, plus helpers to read, set and narrow
 * its int value.
 */
package axs.gui.swing;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class AxsSpinner extends JSpinner {

	private static final long serialVersionUID = 1L;

	public AxsSpinner(int min, int max) {
		// The spinner starts at the minimum with a step of 1.
		this(min, min, max, 1);
	}

	public AxsSpinner(int value, int min, int max, int step) {
		super(new SpinnerNumberModel(value, min, max, step));
	}

	public AxsSpinner(double value, double min, double max, double step) {
		super(new SpinnerNumberModel(value, min, max, step));
	}

	/**
	 * setMinimum and setMaximum do not move the current value, so an out-of-range value is clamped
	 * here. For example, 12 with setRange(0, 10) becomes 10.
	 */
	public void setRange(int min, int max) {
		SpinnerNumberModel model = (SpinnerNumberModel) getModel();
		model.setMinimum(Integer.valueOf(min));
		model.setMaximum(Integer.valueOf(max));
		int value = ((Number) model.getValue()).intValue();
		if (value < min || value > max) {
			model.setValue(Integer.valueOf(value < min ? min : max));
		}
	}

	public int getIntValue() {
		return ((Number) getValue()).intValue();
	}

	public void setIntValue(int value) {
		setValue(Integer.valueOf(value));
	}
}
