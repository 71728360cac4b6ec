// Stand-in for axs.wsm.descriptor.StationDeviceDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class StationDeviceDescriptor {
}
