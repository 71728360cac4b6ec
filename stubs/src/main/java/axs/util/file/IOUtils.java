// Stand-in for axs.util.file.IOUtils of the maker's library, outside this project.
package axs.util.file;

public interface IOUtils {
}
