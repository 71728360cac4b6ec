/*
 * Holds temporal adjusters for date arithmetic; END_OF_QUARTER moves a date to its quarter's final
 * day.
 */
package axs.gui.util.time;

import org.threeten.bp.temporal.IsoFields;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalAdjuster;

enum Adjusters implements TemporalAdjuster {
	
	/**
	 * Returns the last day of the current QUARTER.
	 */
	END_OF_QUARTER {
		@Override
		public Temporal adjustInto(Temporal temporal) {
			// The maximum is read from the temporal itself, so a first quarter yields 91 in a leap
			// year and 90 otherwise.
			return temporal.with(IsoFields.DAY_OF_QUARTER, 
					temporal.range(IsoFields.DAY_OF_QUARTER).getMaximum());
		}
	}
	;
	
}
