// Stand-in for axs.fmc.FieldManagerUtils of the maker's library, outside this project.
package axs.fmc;

public class FieldManagerUtils {
}
