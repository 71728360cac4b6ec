// Stand-in for axs.wsm.descriptor.FmDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class FmDescriptor {
}
