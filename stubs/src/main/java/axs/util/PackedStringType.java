// Stand-in for axs.util.PackedStringType of the maker's library, outside this project.
package axs.util;

public class PackedStringType {
}
