// Stand-in for axs.wsm.beans.BeanUtils of the maker's library, outside this project.
package axs.wsm.beans;

public class BeanUtils {
}
