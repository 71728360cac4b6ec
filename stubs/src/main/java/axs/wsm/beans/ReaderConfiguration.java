// Stand-in for axs.wsm.beans.ReaderConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ReaderConfiguration {
}
