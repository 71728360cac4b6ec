// Stand-in for axs.object.beans.ItemBeanPositionConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class ItemBeanPositionConfiguration {
}
