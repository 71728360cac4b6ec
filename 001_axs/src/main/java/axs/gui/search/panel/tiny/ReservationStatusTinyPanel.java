/*
 * Presents reservation statuses in sorted order behind a leading any entry with id -1, and maps
 * the chosen entry back to a ReservationStatus.Status.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.xatlas.types.ReservationStatus;

import com.google.common.collect.ObjectArrays;

import java.awt.GridBagConstraints;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ReservationStatusTinyPanel extends TinyPanel {

	private static final long serialVersionUID = 1L;
	private JComboBox combo;


	public ReservationStatusTinyPanel() {
		setTitle("TinyPanel.reservationStatus");
		final IdItem[] items = GuiUtils.getReservationStatusItems();
		// Sorts the array from GuiUtils in place by IdItem's natural ordering before the any entry
		// is put in front.
		Arrays.sort(items);
		IdItem[] finalItems = (IdItem[]) ObjectArrays.concat(new IdItem(-1,ResourceManager.getString("any")),items);
		combo = TinyPanelFactory.createCombo();
		combo.setModel(new DefaultComboBoxModel<IdItem>(finalItems));
		combo.setRenderer(new IdItemComboRenderer());
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(combo, getConstraints());
	}


	@Override
	public void refresh() {
		//do nothing;
	}


	public ReservationStatus.Status getReservationStatus() {
		// Index 0 is the any entry and -1 means nothing is selected; both return null instead of a
		// status.
		if (combo.getSelectedIndex()<=0) {
			return null;
		}
		// Any other entry is resolved through ReservationStatus.byId using its id.
		return ReservationStatus.byId(((IdItem) combo.getSelectedItem()).getId());
	}

}
