// Stand-in for axs.wsm.descriptor.ItemDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ItemDescriptor {
}
