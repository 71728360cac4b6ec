// Stand-in for axs.wsm.descriptor.XioDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class XioDescriptor {
}
