// Stand-in for axs.wsm.beans.MifareWriterConfigurationEvolution of the maker's library, outside this project.
package axs.wsm.beans;

public class MifareWriterConfigurationEvolution {
}
