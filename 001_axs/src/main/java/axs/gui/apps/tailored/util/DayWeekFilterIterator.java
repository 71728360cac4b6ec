/*
 * Guava predicate that keeps records whose eventTimestamp falls on one of the given Calendar
 * day-of-week values (SUNDAY is 1 through SATURDAY 7); an empty or seven-entry array accepts every
 * record without reading the timestamp.
 */
package axs.gui.apps.tailored.util;

import com.google.common.base.Predicate;

import java.sql.Timestamp;
import java.util.Calendar;

public class DayWeekFilterIterator implements Predicate<NamedRecord> {

    private int[] days;
    /**
     * Reused across calls: each apply overwrites its time, so one instance holds per-call state.
     */
    private Calendar calendar = Calendar.getInstance();

    public DayWeekFilterIterator(int[] days){
        this.days = days;
    }

    @Override
    public boolean apply(final NamedRecord row) {

        if(this.days.length==0 || this.days.length==7){
            return true;
        }

        final Timestamp eventTimestamp = (Timestamp) row.apply("eventTimestamp");

        final long timeStamp = eventTimestamp.getTime();
        this.calendar.setTimeInMillis(timeStamp);

        final int dayOfWeek = this.calendar.get(Calendar.DAY_OF_WEEK);

        for(int i = 0; i<days.length; i++){

            if(dayOfWeek == days[i]){
                return true;
            }

        }

        return false;
    }

}
