// Stand-in for axs.wsm.beans.BeanMetaData of the maker's library, outside this project.
package axs.wsm.beans;

public class BeanMetaData {
}
