// Stand-in for axs.wsm.descriptor.ZoneDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ZoneDescriptor {
}
