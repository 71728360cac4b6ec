// Stand-in for axs.wsm.descriptor.LayoutDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class LayoutDescriptor {
}
