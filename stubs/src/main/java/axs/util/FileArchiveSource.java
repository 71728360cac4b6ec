// Stand-in for axs.util.FileArchiveSource of the maker's library, outside this project.
package axs.util;

public class FileArchiveSource {
}
