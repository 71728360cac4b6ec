// Stand-in for axs.object.beans.ReaderDecoder of the maker's library, outside this project.
package axs.object.beans;

public class ReaderDecoder {
}
