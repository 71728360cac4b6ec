// Stand-in for axs.object.beans.ReaderCategory of the maker's library, outside this project.
package axs.object.beans;

public class ReaderCategory {
}
