// Stand-in for axs.wsm.descriptor.StationDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public interface StationDescriptor {
}
