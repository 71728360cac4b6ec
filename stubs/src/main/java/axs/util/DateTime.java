// Stand-in for axs.util.DateTime of the maker's library, outside this project.
package axs.util;

import java.io.Serializable;

public class DateTime implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long time;

	public DateTime(long time) {
		this.time = time;
	}

	public long getTime() {
		return time;
	}
}
