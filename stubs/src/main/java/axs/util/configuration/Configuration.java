// Stand-in for axs.util.configuration.Configuration of the maker's library, outside this project.
package axs.util.configuration;

public class Configuration {
}
