// Stand-in for axs.wsm.descriptor.FieldProfileDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class FieldProfileDescriptor {
}
