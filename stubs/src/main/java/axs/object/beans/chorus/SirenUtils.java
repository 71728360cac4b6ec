// Stand-in for axs.object.beans.chorus.SirenUtils of the maker's library, outside this project.
package axs.object.beans.chorus;

public class SirenUtils {
}
