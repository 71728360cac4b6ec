// Stand-in for axs.object.beans.TraxBeanUtils of the maker's library, outside this project.
package axs.object.beans;

public class TraxBeanUtils {
}
