// Stand-in for axs.util.AxsDates of the maker's library, outside this project.
package axs.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class AxsDates {

	public static DateFormat simpleFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
}
