// Stand-in for axs.util.Aes128BitPassword of the maker's library, outside this project.
package axs.util;

public class Aes128BitPassword {
}
