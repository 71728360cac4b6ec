/*
 * Abstract property editor wrapping one AxsSpinner whose double bounds and step are fixed at
 * construction. build must run before the other methods, because it creates the spinner they all
 * use. Incoming values are clamped to the bounds, and the value read back is a Float or a Double
 * depending on the bound property's type. Arming registers the editor as the spinner's change
 * listener, so each edit marks the property changed; destroy removes the listener.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsSpinner;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Editor contenente uno spinner per la selezione del valore
 */
public abstract class MinMaxFractionSpinnerEditor extends PropertyEditor implements ChangeListener {

	private final double minValue;
	private final double maxValue;
	private final double stepSize;
	protected JSpinner	 spinner;

	public MinMaxFractionSpinnerEditor(double minVal, double maxVal, double stepSize) {
		this.minValue = minVal;
		this.maxValue = maxVal;
		this.stepSize = stepSize;
	}

	public void build() {
		super.build();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1d;
		spinner = new AxsSpinner(getMinValue(), getMinValue(), getMaxValue(), getStepSize());
		spinner.setPreferredSize(new Dimension(60, 25));
	}

	public JComponent getComponentEditor() {
		return spinner;
	}

	public void setValue(Object val) {
		// Null or non-numeric input is ignored; for example, with bounds 10 to 20, an input of 25
		// is set as 20.
		if (val == null || !(val instanceof Number)){
			return;
		}
		double value = ((Number) val).doubleValue();
		if (value < getMinValue()){
			value = getMinValue();
		}
		if (value > getMaxValue()){
			value = getMaxValue();
		}
		spinner.setValue(value);
	}

	public Object getValue() {
		Number val = (Number) spinner.getValue();
		// Without a bound property the value is a Double; a float-typed property gets a Float
		// instead.
		if (getProperty() == null){
			return val.doubleValue();
		}
		else if (getProperty().getPropertyType().equals(float.class)){
			return val.floatValue();
		}
		else{
			return val.doubleValue();
		}
	}

	public void setReadOnly(boolean b) {
		setEnabled(!b);
		if (!b){
			// Making the editor editable also arms it, so spinner edits start marking the property
			// changed.
			arm();
		}
		super.setReadOnly(b);
	}

	public void setEnabled(boolean enable) {
		spinner.setEnabled(enable);
	}

	public void arm() {
		// Verifica che non sia già armato
		if (!isArmed()){
			// Without this guard, a repeated arm would register the same listener twice.
			spinner.addChangeListener(this);
		}
		super.arm();
	}

	public void destroy() {
		// Verifica che sia armato
		if (isArmed()){
			spinner.removeChangeListener(this);
		}
		super.destroy();
	}

	public void stateChanged(ChangeEvent evt) {
		setPropertyChanged(true);
	}

	public double getMinValue() {
		return minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public double getStepSize(){
		return this.stepSize;
	}
}
