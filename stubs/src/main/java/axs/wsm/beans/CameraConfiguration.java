// Stand-in for axs.wsm.beans.CameraConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class CameraConfiguration {
}
