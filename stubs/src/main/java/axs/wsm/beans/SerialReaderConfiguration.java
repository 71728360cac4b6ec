// Stand-in for axs.wsm.beans.SerialReaderConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class SerialReaderConfiguration {
}
