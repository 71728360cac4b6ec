// Stand-in for axs.wsm.beans.MifareWriterConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class MifareWriterConfiguration {
}
