// Stand-in for axs.object.beans.ReaderDecoder of the maker's library, outside this project: the decodings a reader applies to what it reads.
package axs.object.beans;

public class ReaderDecoder {

	public static final String[] tags = { "NONE", "DECIMAL", "HEXADECIMAL", "WIEGAND26", "WIEGAND37", "MAGNETIC" };
}
