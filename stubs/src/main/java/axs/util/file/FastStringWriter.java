// Stand-in for axs.util.file.FastStringWriter of the maker's library, outside this project.
package axs.util.file;

public class FastStringWriter {
}
