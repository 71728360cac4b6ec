// Stand-in for axs.interfaces.formatter.Formatter of the maker's library, outside this project.
package axs.interfaces.formatter;

public class Formatter {
}
