// Stand-in for axs.utilities.activities.ListActivity of the maker's library, outside this project: activities run one after the other.
package axs.utilities.activities;

import java.util.ArrayList;
import java.util.List;

import axs.utilities.basic.Activity;

public class ListActivity extends Activity {

	private final List<Activity> activities;

	public ListActivity(int capacity) {
		activities = new ArrayList<Activity>(capacity);
	}

	public void add(Activity activity) {
		activities.add(activity);
	}
}
