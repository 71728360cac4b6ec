// Stand-in for axs.db.types.DecodingReaderConfiguration of the maker's library, outside this project.
package axs.db.types;

public class DecodingReaderConfiguration {
}
