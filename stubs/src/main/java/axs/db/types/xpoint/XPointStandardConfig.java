// Stand-in for axs.db.types.xpoint.XPointStandardConfig of the maker's library, outside this project.
package axs.db.types.xpoint;

public class XPointStandardConfig {
}
