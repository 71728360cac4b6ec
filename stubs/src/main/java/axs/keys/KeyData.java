// Stand-in for axs.keys.KeyData of the maker's library, outside this project.
package axs.keys;

public class KeyData {
}
