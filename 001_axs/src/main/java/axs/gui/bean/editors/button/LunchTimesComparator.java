package axs.gui.bean.editors.button;

import axs.object.beans.ResetLunchParams;

import java.util.Comparator;

/**
 * Orders the lunch reset times by time of the day, the disabled ones last.
 */
class LunchTimesComparator implements Comparator<ResetLunchParams> {

	public int compare(ResetLunchParams p1, ResetLunchParams p2) {
		if (p1.isDisabled() != p2.isDisabled()) {
			return p1.isDisabled() ? 1 : -1;
		}
		return p1.getDateTime().compareTo(p2.getDateTime());
	}
}
