// Stand-in for axs.wsm.data.ConfigurationSource of the maker's library, outside this project.
package axs.wsm.data;

public class ConfigurationSource {
}
