// Stand-in for axs.util.configuration.TypeMetadata of the maker's library, outside this project.
package axs.util.configuration;

public class TypeMetadata {
}
