// Stand-in for axs.util.logger.LogEntrySet of the maker's library, outside this project: the lines of a protocol trace, shown one a line.
package axs.util.logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogEntrySet implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> entries = new ArrayList<String>();

	public void add(String entry) {
		entries.add(entry);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String entry : entries) {
			sb.append(entry).append('\n');
		}
		return sb.toString();
	}
}
