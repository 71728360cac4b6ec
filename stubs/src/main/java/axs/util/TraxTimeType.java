// Stand-in for axs.util.TraxTimeType of the maker's library, outside this project: a terminal property holding a time of day (hh:mm).
package axs.util;

public class TraxTimeType extends StringType {

	private static final long serialVersionUID = 1L;

	public TraxTimeType(String value, int chars, boolean readonly) {
		super(value, chars, readonly);
	}
}
