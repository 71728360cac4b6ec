// Stand-in for axs.wsm.descriptor.CameraDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CameraDescriptor {
}
