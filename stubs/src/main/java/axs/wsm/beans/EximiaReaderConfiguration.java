// Stand-in for axs.wsm.beans.EximiaReaderConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class EximiaReaderConfiguration {
}
