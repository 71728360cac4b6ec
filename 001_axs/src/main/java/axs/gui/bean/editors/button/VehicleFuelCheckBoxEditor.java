/*
 * Shows six fuel types as checkboxes and stores the selection as a byte bitmask, where bit i
 * reflects the checkbox of FUELS[i]. setValue hides the editor for trailer beans, and arm
 * registers a listener on the trailer editor's value that destroy removes again.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiUtils;
import axs.util.TextUtils;
import axs.wsm.beans.VehicleBean;

import java.beans.PropertyChangeListener;

public class VehicleFuelCheckBoxEditor extends CheckboxPlusEditor {

	/**
	 * Fuel codes 0 to 5; each position gives both the label order and the bit index.
	 */
	private static final byte[] FUELS = new byte[] {0,1,2,3,4,5};

    private final PropertyChangeListener selectedListener = new VehicleFuelCheckBoxEditorClosure(this);

	@Override
	protected String[] initLabels() {
		String[] labels = new String[FUELS.length];

		for (int i = 0; i < FUELS.length; i++) {
			labels[i] = GuiUtils.getVehicleFuelString(FUELS[i]);
		}

		return labels;
	}

	@Override
	protected int getAlignment() {
		return 1;
	}

	@Override
	public Object getValue() {
		byte value = 0;

		// For example, checkboxes 0 and 2 selected give binary 101, value 5.
		for (int i = 0; i < FUELS.length; i++) {
			value = (byte)TextUtils.setBit(value, i, isButtonSelected(i));
		}

		return new Byte(value);
	}

	@Override
	public void setValue(Object newValue) {
		VehicleBean bean = (VehicleBean) getBean();
		if (bean!=null)
			setVisible(!bean.isTrailer());
		// Expects a Byte; only bits 0 to 5 are read.
		byte value = ((Byte) newValue).byteValue();

		for (int i = 0; i < FUELS.length; i++) {
			setButtonSelected(i, TextUtils.getBit(value, i));
		}
	}

	@Override
	public void arm() {
		if (!isArmed()) {
			getTrailerEditor().addPropertyChangeListener(selectedListener, "value");
		}
		super.arm();
	}

	@Override
	public void destroy() {
		// Removal is skipped if the trailer editor can no longer be found.
		if (isArmed() && getTrailerEditor() != null) {
			getTrailerEditor().removePropertyChangeListener(selectedListener, "value");
		}
		super.destroy();
	}

	private PropertyEditor getTrailerEditor() {
		return getEditor("trailer");
	}

}
