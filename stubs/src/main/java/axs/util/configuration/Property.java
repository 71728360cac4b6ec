// Stand-in for axs.util.configuration.Property of the maker's library, outside this project.
package axs.util.configuration;

public class Property {
}
