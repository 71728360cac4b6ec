// Stand-in for axs.object.beans.chorus.ScheduledCall of the maker's library, outside this project: the times of day at which a device is called.
package axs.object.beans.chorus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduledCall implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Schedule> schedules = new ArrayList<Schedule>();

	public void addSchedule(Schedule schedule) {
		schedules.add(schedule);
	}

	public Schedule[] getSchedules() {
		return schedules.toArray(new Schedule[schedules.size()]);
	}
}
