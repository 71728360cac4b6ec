// Stand-in for axs.object.status.CameraStatus of the maker's library, outside this project.
package axs.object.status;

public class CameraStatus {
}
