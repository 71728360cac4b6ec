// Stand-in for axs.object.beans.ReaderCategory of the maker's library, outside this project: the categories of a reader.
package axs.object.beans;

public class ReaderCategory {

	public static final String[] STRINGS = { "none", "entry", "exit", "entryExit" };
}
