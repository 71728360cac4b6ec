// Stand-in for axs.db.types.DecodingReaderTypesConstants of the maker's library, outside this project.
package axs.db.types;

public interface DecodingReaderTypesConstants {
}
