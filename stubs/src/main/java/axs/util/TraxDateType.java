// Stand-in for axs.util.TraxDateType of the maker's library, outside this project: a terminal property holding a day and month (dd/mm).
package axs.util;

public class TraxDateType extends StringType {

	private static final long serialVersionUID = 1L;

	public TraxDateType(String value, int chars, boolean readonly) {
		super(value, chars, readonly);
	}
}
