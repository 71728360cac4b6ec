// Stand-in for axs.wsm.descriptor.VehicleDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class VehicleDescriptor {
}
