// Stand-in for axs.wsm.beans.BeanDeletion of the maker's library, outside this project.
package axs.wsm.beans;

public class BeanDeletion {
}
