// Stand-in for axs.util.PostEvacuationDataEvol of the maker's library, outside this project.
package axs.util;

public class PostEvacuationDataEvol {
}
