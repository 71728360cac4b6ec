// Stand-in for axs.wsm.data.ConfigurationCache of the maker's library, outside this project.
package axs.wsm.data;

public interface ConfigurationCache {
}
