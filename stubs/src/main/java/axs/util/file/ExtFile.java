// Stand-in for axs.util.file.ExtFile of the maker's library, outside this project.
package axs.util.file;

public class ExtFile {
}
