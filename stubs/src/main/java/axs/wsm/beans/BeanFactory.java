// Stand-in for axs.wsm.beans.BeanFactory of the maker's library, outside this project.
package axs.wsm.beans;

public class BeanFactory {
}
