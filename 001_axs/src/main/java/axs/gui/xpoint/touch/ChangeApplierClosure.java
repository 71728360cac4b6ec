/*
 * Identity function that returns each TimeModelBean unchanged, typed as the ITimeModel interface
 * it implements.
 */
package axs.gui.xpoint.touch;

import axs.interfaces.db.ITimeModel;
import axs.wsm.beans.TimeModelBean;

import com.google.common.base.Function;

final class ChangeApplierClosure implements Function<TimeModelBean, ITimeModel> { 

	@Override
	public ITimeModel apply(TimeModelBean input) {
		return input;
	}
}
