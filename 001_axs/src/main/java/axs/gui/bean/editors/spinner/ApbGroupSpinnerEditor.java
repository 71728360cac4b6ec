/*
 * Property editor that holds a short group number in a spinner bounded from 0 to 500. build
 * creates the spinner, and every other method depends on it, so build must run first. setValue
 * clamps into range, getValue returns a Short, and arm and destroy add and remove this editor as
 * the change listener, so any spinner edit marks the property changed. setReadOnly forces
 * read-only for FMC beans that have a positive shared load group id. setVisible shows the editor
 * only while the "typology" editor holds 0.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsSpinner;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFMCBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * property editor basato sullo spinner AWT che permette di immettere il
 * numero del gruppo di firme ammesse
 *
 */
public class ApbGroupSpinnerEditor extends PropertyEditor implements ChangeListener {

	protected JSpinner spinner;
	
	private static final short APB_MIN_GROUP = 0;
	private static final short APB_MAX_GROUP = 500;

	public short getMinValue() {
		return APB_MIN_GROUP;
	}

	public short getMaxValue() {
		return APB_MAX_GROUP;
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		ExtCoreBean bean = (ExtCoreBean) getBean();
		// bean type 3: FMC
		if (bean.getType() == 3 && ((ExtFMCBean)bean).getSharedLoadGroupId() > 0)
			readOnly = true;

		setEnabled(!readOnly);

		// The listener is only attached when writable, so a read-only editor never reports
		// changes.
		if (!readOnly) arm();
		super.setReadOnly(readOnly);
	}

	public void build() {
		super.build();

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.weightx = 1.0;

        spinner = new AxsSpinner(getMinValue(), getMaxValue());
        spinner.setPreferredSize(new Dimension(60, 25));
        
        setVisible(isVisible());
	}

	public JComponent getComponentEditor() { return spinner; }

	public void setValue(Object value) {
		// Null or non-numeric input leaves the spinner unchanged. Otherwise the value is narrowed
		// to a short and clamped: 600 becomes 500, and -3 becomes 0.
		if (value != null && value instanceof Number) {
			short val = ((Number)value).shortValue();
			if (val < getMinValue()) val = getMinValue();
			if (val > getMaxValue()) val = getMaxValue();
			spinner.setValue(new Short(val));
		}
	}

	public Object getValue() {
		return ((Number)spinner.getValue()).shortValue();
	}

	public void setEnabled(boolean enabled) {
		spinner.setEnabled(enabled);
	}

	public void arm() {
		// The isArmed guard keeps repeated arm calls from registering this listener twice.
		if (!isArmed()) spinner.addChangeListener(this);
		super.arm();
	}

	public void destroy() {
		// The listener is only removed if arm added it.
		if (isArmed()) spinner.removeChangeListener(this);
		super.destroy();
	}

	public void stateChanged(ChangeEvent e) {
		setPropertyChanged(true);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			PropertyEditor editor = getEditor("typology");
			if (editor != null) {
				// Assumes the typology editor holds a Byte; any other type makes this cast throw.
				byte typology = ((Byte)editor.getValue()).byteValue();
				visible = typology == 0;
			}
		}
		super.setVisible(visible);
	}
}
