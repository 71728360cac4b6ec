// Stand-in for axs.util.FileArchiveCategory of the maker's library, outside this project.
package axs.util;

public class FileArchiveCategory {
}
