// Stand-in for axs.object.beans.BaseBeanMetaData of the maker's library, outside this project.
package axs.object.beans;

public class BaseBeanMetaData {
}
