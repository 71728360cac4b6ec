// Stand-in for axs.beans.plugin.ClientPluginMetaData of the maker's library, outside this project.
package axs.beans.plugin;

public interface ClientPluginMetaData {
}
