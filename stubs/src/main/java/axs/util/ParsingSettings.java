// Stand-in for axs.util.ParsingSettings of the maker's library, outside this project.
package axs.util;

public class ParsingSettings {
}
