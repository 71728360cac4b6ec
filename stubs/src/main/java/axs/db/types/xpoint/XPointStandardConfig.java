// Stand-in for axs.db.types.xpoint.XPointStandardConfig of the maker's library, outside this project: the default configuration of an XPoint terminal.
package axs.db.types.xpoint;

public class XPointStandardConfig implements XPointConfig {

	private static final long serialVersionUID = 1L;
}
