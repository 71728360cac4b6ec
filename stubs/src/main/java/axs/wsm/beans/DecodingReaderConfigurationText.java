// Stand-in for axs.wsm.beans.DecodingReaderConfigurationText of the maker's library, outside this project.
package axs.wsm.beans;

public class DecodingReaderConfigurationText {
}
