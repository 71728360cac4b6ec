/*
 * A date panel with manual date entry, time units 0 to 2, and items 0 and 1, plus item 2 when
 * count is not negative; it also exposes the start month and the raw text of both fields.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;

public class DateWorkedHourTinyPanel extends DateTinyPanel {

	private static final long serialVersionUID = -5081780926248411757L;

	public DateWorkedHourTinyPanel() {
		super((short) 0);
	}

	public int getSearchMonth () {
		if (startPicker.isTextFieldValid()) {
			// Zero-based month, so a start date in March gives 2; if the text is invalid, an error
			// dialog is shown and 0 is returned.
			return (startPicker.getDate().getMonthValue() - 1);
		}
		else {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidStartDate"));
		}
		return 0;
	}

	@Override
	protected boolean hasManualDate () {
		return true;
	}

	@Override
	protected boolean hasTimeUnit (int timeUnit) {
		switch (timeUnit) {
			case 0:
			case 1:
			case 2:
				return true;
			
			default:
				return false;
		}
	}

	@Override
	protected boolean hasItem (int index, int count) {
		switch (index) {
			case 0:
			case 1:
				return true;
			
			case 2:
				return (count >= 0);
			
			default:
				return false;
		}
	}

	public String getStartString () {
		return startPicker.getComponentDateTextField().getText();
	}

	public String getEndString () {
		return endPicker.getComponentDateTextField().getText();
	}
}
