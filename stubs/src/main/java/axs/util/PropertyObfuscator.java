// Stand-in for axs.util.PropertyObfuscator of the maker's library, outside this project.
package axs.util;

public class PropertyObfuscator {
}
