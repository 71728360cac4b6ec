// Stand-in for axs.object.beans.BeanConstants of the maker's library, outside this project.
package axs.object.beans;

public interface BeanConstants {
}
