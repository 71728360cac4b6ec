/*
 * Edits a ParsingSettings.Parameter with two side-by-side spinners: position fixed at 1 to 99, and
 * length bounded by the limits ParsingSettings gives for the parameter id passed to the
 * constructor. setValue splits a Parameter across the spinners, and getValue builds a new one from
 * their values and the same id. build must run first, because it creates both spinners and the box
 * returned as the editor component. Arming listens on both spinners, so an edit to either marks
 * the property changed.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsSpinner;
import axs.util.ParsingSettings;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Editor per la modifica del valore del parametro.
 * Tale valore consiste della posizione e della lunghezza, per cui l'editor contiene
 * due spinner.
 *
 * @see axs.util.ParsingSettings
 */
public class ParameterDoubleSpinnerEditor extends PropertyEditor implements ChangeListener {

	protected JSpinner posSpinner;
	protected JSpinner lenSpinner;
	private JComponent component;
	/**
	 * Parameter id, used both to look up the length limits and to tag each Parameter that getValue
	 * builds.
	 */
	private final int par;

	public ParameterDoubleSpinnerEditor(int par) {
		this.par = par;
	}

	public void build() {
		super.build();
		posSpinner = new AxsSpinner(1, 99);
		posSpinner.setPreferredSize(new Dimension(60, 25));
		ParsingSettings.Limits limits = ParsingSettings.Limits.get(par);
		lenSpinner = new AxsSpinner(limits.min, limits.max);
		lenSpinner.setPreferredSize(new Dimension(60, 25));
		component = Box.createHorizontalBox();
		component.add(posSpinner);
		component.add(lenSpinner);
	}

	public JComponent getComponentEditor() {
		return component;
	}

	public void setValue(Object val) {
		// Expects a ParsingSettings.Parameter; any other type fails at this cast.
		ParsingSettings.Parameter par = (ParsingSettings.Parameter) val;
		posSpinner.setValue(new Integer(par.getPos()));
		lenSpinner.setValue(new Integer(par.getLen()));
	}

	public Object getValue() {
		int pos = (Integer) posSpinner.getValue();
		int len = (Integer) lenSpinner.getValue();
		return new ParsingSettings.Parameter(par, pos, len);
	}

	public void setReadOnly(boolean b) {
		setEnabled(!b);
		if (!b){
			arm();
		}
		super.setReadOnly(b);
	}

	public void setEnabled(boolean enable) {
		posSpinner.setEnabled(enable);
		lenSpinner.setEnabled(enable);
	}

	public void arm() {
		// Verifica che non sia già armato
		if (!isArmed()){
			posSpinner.addChangeListener(this);
			lenSpinner.addChangeListener(this);
		}
		super.arm();
	}

	public void destroy() {
		// Verifica che sia armato
		if (isArmed()){
			posSpinner.removeChangeListener(this);
			lenSpinner.removeChangeListener(this);
		}
		super.destroy();
	}

	public void stateChanged(ChangeEvent evt) {
		setPropertyChanged(true);
	}
}
