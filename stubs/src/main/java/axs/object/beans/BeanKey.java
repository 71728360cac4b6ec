// Stand-in for axs.object.beans.BeanKey of the maker's library, outside this project.
package axs.object.beans;

public class BeanKey {
}
