/*
 * Maps the ReservationConfirmation enum onto combo items and back: items carry each constant's
 * byte value, getValue turns the selected number back into a constant, and setValue takes a
 * constant and stores its byte.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.xatlas.types.StationConstants;

import java.util.Arrays;

public class ReservationConfirmationComboEditor extends IdItemComboEditor {

	@Override
	protected Object[] getComboValues() {
		StationConstants.ReservationConfirmation[] types = StationConstants.ReservationConfirmation.values();
		IdItem[] result = new IdItem[types.length];
		for (int i=0; i<types.length; i++) {
			result[i] = new IdItem(types[i].getValue(), ResourceManager.getString("Station.reservation.confirmation."+types[i].name()));
		}
		// Sorting starts at index 1, so the first enum constant stays at the top while the rest
		// follow IdItem's own ordering.
		Arrays.sort(result, 1, result.length);
		return result;
	}

	@Override
	public Object getValue() {
		return StationConstants.ReservationConfirmation.forValue( ((Number)super.getValue()).byteValue() );
	}

	@Override
	public void setValue(Object value) {
		super.setValue( Byte.valueOf(((StationConstants.ReservationConfirmation)value).getValue()) );
	}
	
}
